/*
 * Receives hero-lookup events for ActivityLogin and posts every UI step to mainHandler. onStart
 * shows a search dialog; an error or a result first updates it, then acts again one second later.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

import com.elrivo.http.DownloadListener;

class LoginRequestCallback implements DownloadListener{

	ProgressDialog progressDialog;
	final ActivityLogin owner;
	LoginRequestCallback(ActivityLogin owner){
		this.owner = owner;
	}
	@Override
	public void onStart(String url) {
		owner.mainHandler.post(new ShowSearchDialog(this,url));
	}

	@Override
	public void onProgress(String url, long progress, long length) {
		
	}

	@Override
	public void onError(String url, Exception error) {
		owner.mainHandler.post(new ShowSearchFailed(this));
		// The 1000 ms delay keeps the failure message on screen before DismissProgressTask closes
		// the dialog.
		owner.mainHandler.postDelayed(new DismissProgressTask(this), 1000);
	}

	@Override
	public void onComplete(String url, Object result) {
		owner.mainHandler.post(new ShowSearchDone(this));
    	owner.mainHandler.postDelayed(new ShowHeroesResult(this,result), 1000);
	}
	
}
