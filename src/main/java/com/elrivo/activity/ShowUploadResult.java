/*
 * Runnable that writes the upload outcome into the dialog: ret 0 shows success, ret 1 shows
 * failure with the server message, and other values leave the text unchanged.
 */
package com.elrivo.activity;

import com.elrivo.model.UpDataScoreResponseModel;

final class ShowUploadResult implements Runnable {
	@Override
	public void run() {
		switch (model.getRet()) {
		case 0:
			uploader.progressDialog.setMessage("上传成功");
			break;
		case 1:
			uploader.progressDialog.setMessage("上传失败:" + model.getMsg());
			break;
		}
		// Every outcome schedules the dismissal 2000 ms later, so the message stays readable.
		uploader.game.handler.postDelayed(new DismissUploadDialogLater(this), 2000);
	}

	ShowUploadResult(UploadCallback uploader, UpDataScoreResponseModel model) {
		this.uploader = uploader;
		this.model = model;
	}

	private final UpDataScoreResponseModel model;
	final UploadCallback uploader;
}
