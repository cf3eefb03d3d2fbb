/*
 * Runnable that sets the upload dialog's progress to done as a percentage of total.
 */
package com.elrivo.activity;

final class UpdateUploadProgress implements Runnable {
	@Override
	public void run() {
		// For example, done 512 and total 2048 give 51200 / 2048 = 25; a total of zero or less
		// yields 0 and avoids dividing by zero.
		uploader.progressDialog.setProgress(total > 0 ? (int) (done * 100 / total) : 0);
	}

	UpdateUploadProgress(UploadCallback uploader, long done, long total) {
		this.uploader = uploader;
		this.done = done;
		this.total = total;
	}

	private final long done;
	private final long total;
	final UploadCallback uploader;
}
