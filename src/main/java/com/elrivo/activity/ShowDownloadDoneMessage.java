package com.elrivo.activity;

final class ShowDownloadDoneMessage implements Runnable {
	@Override
	public void run() {
		downloader.progressDialog.setMessage("\u4e0b\u8f7d\u5b8c\u6210");
	}

	ShowDownloadDoneMessage(UpdateRequestCallback paramUpdateRequestCallback) {
		downloader = paramUpdateRequestCallback;
	}

	final UpdateRequestCallback downloader;
}
