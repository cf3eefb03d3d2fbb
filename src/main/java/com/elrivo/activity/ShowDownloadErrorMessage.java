package com.elrivo.activity;

final class ShowDownloadErrorMessage implements Runnable {
	@Override
	public void run() {
		downloader.progressDialog.setMessage("\u4e0b\u8f7d\u5f02\u5e38");
	}

	ShowDownloadErrorMessage(UpdateRequestCallback paramUpdateRequestCallback) {
		downloader = paramUpdateRequestCallback;
	}

	final UpdateRequestCallback downloader;
}
