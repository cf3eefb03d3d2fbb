/*
 * Runnable that dismisses the UpdateRequestCallback's progress dialog; that field must be set
 * before it runs.
 */
package com.elrivo.activity;

final class DismissDownloadDialog implements Runnable {
	@Override
	public void run() {
		downloader.progressDialog.dismiss();
	}

	DismissDownloadDialog(UpdateRequestCallback downloader) {
		this.downloader = downloader;
	}

	final UpdateRequestCallback downloader;
}
