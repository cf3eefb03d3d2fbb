/*
 * Runnable that dismisses the upload dialog, reaching it through the uploader of the
 * ShowUploadResult task.
 */
package com.elrivo.activity;

final class DismissUploadDialogLater implements Runnable {
	public void run() {
		task.uploader.progressDialog.dismiss();
	}

	DismissUploadDialogLater(ShowUploadResult task) {
		this.task = task;
	}

	final ShowUploadResult task;
}
