package com.elrivo.activity;

final class UpdateUploadProgress implements Runnable {
	@Override
	public void run() {
		uploader.progressDialog.setProgress(total > 0 ? (int) (done * 100 / total) : 0);
	}

	UpdateUploadProgress(UploadCallback paramUploadCallback, long paramLong1, long paramLong2) {
		uploader = paramUploadCallback;
		done = paramLong1;
		total = paramLong2;
	}

	private final long done;
	private final long total;
	final UploadCallback uploader;
}
