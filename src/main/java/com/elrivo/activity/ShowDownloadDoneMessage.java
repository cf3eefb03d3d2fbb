/*
 * Runnable that sets the download-done message on the UpdateRequestCallback's progress dialog; the
 * dialog must already exist.
 */
package com.elrivo.activity;

final class ShowDownloadDoneMessage implements Runnable {
	@Override
	public void run() {
		downloader.progressDialog.setMessage("下载完成");
	}

	ShowDownloadDoneMessage(UpdateRequestCallback downloader) {
		this.downloader = downloader;
	}

	final UpdateRequestCallback downloader;
}
