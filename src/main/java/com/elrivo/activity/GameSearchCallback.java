package com.elrivo.activity;

import android.app.ProgressDialog;

import com.elrivo.http.DownloadListener;

final class GameSearchCallback implements DownloadListener {

	GameSearchCallback(ActivityGame game) {
		this.game = game;
	}

	@Override
	public void onStart(String keyword) {
		game.handler.post(new SearchStartTask(this, keyword));
	}

	@Override
	public void onProgress(String paramString, long paramLong1, long paramLong2) {
	}

	@Override
	public void onError(String paramString, Exception paramException) {
		game.handler.post(new SearchFailedTask(this));
		game.handler.postDelayed(new DismissSearchDialogTask(this), 1000);
	}

	@Override
	public void onComplete(String paramString, Object paramObject) {
		game.handler.post(new SearchDoneTask(this));
		game.handler.postDelayed(new SearchResultTask(this, paramObject), 1000);
	}

	final ActivityGame game;
	ProgressDialog progressDialog;
}
