package com.elrivo.activity;

import com.elrivo.model.UpDataScoreResponseModel;

final class ShowUploadResult implements Runnable {
	@Override
	public void run() {
		switch (model.getRet()) {
		case 0:
			uploader.progressDialog.setMessage("\u4e0a\u4f20\u6210\u529f");
			break;
		case 1:
			uploader.progressDialog.setMessage("\u4e0a\u4f20\u5931\u8d25:" + model.getMsg());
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
