package com.elrivo.activity;

final class DismissUploadDialogLater implements Runnable {
	public void run() {
		task.uploader.progressDialog.dismiss();
	}

	DismissUploadDialogLater(ShowUploadResult showuploadresult) {
		task = showuploadresult;
	}

	final ShowUploadResult task;
}
