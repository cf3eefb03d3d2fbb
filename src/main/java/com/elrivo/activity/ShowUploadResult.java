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
		uploader.game.handler.postDelayed(new DismissUploadDialogLater(this), 2000);
	}

	ShowUploadResult(UploadCallback paramUploadCallback, UpDataScoreResponseModel paramUpDataScoreResponseModel) {
		uploader = paramUploadCallback;
		model = paramUpDataScoreResponseModel;
	}

	private final UpDataScoreResponseModel model;
	final UploadCallback uploader;
}
