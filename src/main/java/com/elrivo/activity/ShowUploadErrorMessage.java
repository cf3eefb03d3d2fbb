package com.elrivo.activity;

final class ShowUploadErrorMessage implements Runnable {
	@Override
	public void run() {
		uploader.progressDialog.setMessage("\u4e0a\u4f20\u5931\u8d25,\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
	}

	ShowUploadErrorMessage(UploadCallback paramUploadCallback) {
		uploader = paramUploadCallback;
	}

	final UploadCallback uploader;
}
