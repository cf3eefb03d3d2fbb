/*
 * Runnable that sets the network-failure message on the upload dialog; UploadCallback dismisses
 * the dialog a second later.
 */
package com.elrivo.activity;

final class ShowUploadErrorMessage implements Runnable {
	@Override
	public void run() {
		uploader.progressDialog.setMessage("上传失败,网络连接异常");
	}

	ShowUploadErrorMessage(UploadCallback uploader) {
		this.uploader = uploader;
	}

	final UploadCallback uploader;
}
