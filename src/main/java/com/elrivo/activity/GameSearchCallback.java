/*
 * Download listener that turns each search request event into tasks posted on game.handler, and
 * those tasks share the progressDialog field.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

import com.elrivo.http.DownloadListener;

final class GameSearchCallback implements DownloadListener {

	GameSearchCallback(ActivityGame game) {
		this.game = game;
	}

	@Override
	public void onStart(String url) {
		game.handler.post(new SearchStartTask(this, url));
	}

	@Override
	public void onProgress(String url, long progress, long length) {
	}

	@Override
	public void onError(String url, Exception error) {
		game.handler.post(new SearchFailedTask(this));
		// The dismiss is posted 1000 ms after the failure task, so the failure state stays up
		// about a second.
		game.handler.postDelayed(new DismissSearchDialogTask(this), 1000);
	}

	@Override
	public void onComplete(String url, Object result) {
		game.handler.post(new SearchDoneTask(this));
		// The result task runs 1000 ms after the done task.
		game.handler.postDelayed(new SearchResultTask(this, result), 1000);
	}

	final ActivityGame game;
	ProgressDialog progressDialog;
}
