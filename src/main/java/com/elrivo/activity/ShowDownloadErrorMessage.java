/*
 * Runnable that sets the download-error message on the UpdateRequestCallback's progress dialog;
 * the dialog must already exist.
 */
package com.elrivo.activity;

final class ShowDownloadErrorMessage implements Runnable {
	@Override
	public void run() {
		downloader.progressDialog.setMessage("下载异常");
	}

	ShowDownloadErrorMessage(UpdateRequestCallback downloader) {
		this.downloader = downloader;
	}

	final UpdateRequestCallback downloader;
}
