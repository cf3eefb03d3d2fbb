/*
 * Runnable that builds and shows the upload progress dialog, stores it in the UploadCallback for
 * the tasks that follow, and attaches a BackKeyListener built from this task and the url.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

final class ShowUploadDialog implements Runnable {
	@Override
	public void run() {
		uploader.progressDialog = new ProgressDialog(uploader.game);
		uploader.progressDialog.setMessage("上传中...");
		// A maximum of 100 matches the percentage that UpdateUploadProgress computes.
		uploader.progressDialog.setMax(100);
		uploader.progressDialog.show();
		uploader.progressDialog.setOnKeyListener(new BackKeyListener(
				this, url));
	}

	ShowUploadDialog(UploadCallback uploader, String url) {
		this.uploader = uploader;
		this.url = url;
	}

	private final String url;
	final UploadCallback uploader;
}
