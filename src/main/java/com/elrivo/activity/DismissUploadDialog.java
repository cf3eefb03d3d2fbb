/*
 * Runnable that dismisses the upload progress dialog held by an UploadCallback.
 */
package com.elrivo.activity;

final class DismissUploadDialog implements Runnable {
	@Override
	public void run() {
		uploader.progressDialog.dismiss();
	}

	DismissUploadDialog(UploadCallback uploader) {
		this.uploader = uploader;
	}

	final UploadCallback uploader;
}
