/*
 * Creates and shows the update download dialog and stores it on UpdateRequestCallback for the
 * later tasks. It then adds a Back listener bound to this URL.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

class ShowUpdateProgressTask implements Runnable{

	final UpdateRequestCallback owner;
	private final String url;
	ShowUpdateProgressTask(UpdateRequestCallback owner,String url){
		this.owner = owner;
		this.url = url;
	}
	@Override
	public void run() {
		owner.progressDialog = new ProgressDialog(owner.owner);
		owner.progressDialog.setTitle("新版本下载");
		owner.progressDialog.show();
		owner.progressDialog.setOnKeyListener(new UpdateCancelKeyListener(this,url));
	}
}
