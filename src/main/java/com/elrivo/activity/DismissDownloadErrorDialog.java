/*
 * Runnable that dismisses the UpdateRequestCallback's progress dialog; that field must be non-null
 * when it runs.
 */
package com.elrivo.activity;

final class DismissDownloadErrorDialog implements Runnable {
	@Override
	public void run() {
		downloader.progressDialog.dismiss();
	}

	DismissDownloadErrorDialog(UpdateRequestCallback downloader) {
		this.downloader = downloader;
	}

	final UpdateRequestCallback downloader;
}
