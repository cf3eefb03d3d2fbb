/*
 * Receives download events for the update file and posts each UI step to the login screen's main
 * handler. It shows a progress dialog on start and a message on error or completion, then 1000 ms
 * later runs a task to close it.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

import com.elrivo.http.DownloadListener;

class UpdateRequestCallback implements DownloadListener{

	ProgressDialog progressDialog;
	final ActivityLogin owner;
	UpdateRequestCallback(ActivityLogin owner){
		this.owner = owner;
	}
	@Override
	public void onStart(String url) {
		owner.mainHandler.post(new ShowUpdateProgressTask(this, url));
	}

	/**
	 * Progress events are ignored, so the dialog shows no amount downloaded.
	 */
	@Override
	public void onProgress(String url, long progress, long length) {
		
	}

	@Override
	public void onError(String url, Exception error) {
		owner.mainHandler.post(new ShowDownloadErrorMessage(this));
		owner.mainHandler.postDelayed(new DismissDownloadErrorDialog(this), 1000);
	}

	@Override
	public void onComplete(String url, Object result) {
		owner.mainHandler.post(new ShowDownloadDoneMessage(this));
    	owner.mainHandler.postDelayed(new DismissDownloadDialog(this), 1000);
	}
}
