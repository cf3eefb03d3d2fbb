package com.elrivo.activity;

final class DismissUploadDialog implements Runnable {
	@Override
	public void run() {
		uploader.progressDialog.dismiss();
	}

	DismissUploadDialog(UploadCallback paramUploadCallback) {
		uploader = paramUploadCallback;
	}

	final UploadCallback uploader;
}
