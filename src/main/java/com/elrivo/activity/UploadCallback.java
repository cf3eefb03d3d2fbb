/*
 * Download listener for the score upload that turns each event into a task posted on game.handler;
 * ShowUploadDialog, posted from onStart, sets progressDialog, and every later task reads that
 * field.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

import com.elrivo.http.DownloadListener;
import com.elrivo.model.UpDataScoreResponseModel;

final class UploadCallback implements DownloadListener {
	@Override
	public void onStart(String url) {
		game.handler.post(new ShowUploadDialog(this, url));
	}

	@Override
	public void onProgress(String url, long done, long total) {
		game.handler.post(new UpdateUploadProgress(this, done, total));
	}

	@Override
	public void onError(String url, Exception error) {
		game.handler.post(new ShowUploadErrorMessage(this));
		// The error text stays visible for 1000 ms before the dismissal runs.
		game.handler.postDelayed(new DismissUploadDialog(this), 1000);
	}

	@Override
	public void onComplete(String url,Object result) {
		// The result must be an UpDataScoreResponseModel, or this cast throws ClassCastException.
		UpDataScoreResponseModel model = (UpDataScoreResponseModel) result;
		game.handler.post(new ShowUploadResult(this, model));
	}

	UploadCallback(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
	ProgressDialog progressDialog;
}
