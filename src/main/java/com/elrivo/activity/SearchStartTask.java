/*
 * Creates and shows the game's search progress dialog, storing it in
 * GameSearchCallback.progressDialog for the later tasks, and adds a Back listener for this URL.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

class SearchStartTask implements Runnable{

	final GameSearchCallback owner;
	private final String url;
	SearchStartTask(GameSearchCallback owner,String url){
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public void run() {
		owner.progressDialog = new ProgressDialog(owner.game);
		owner.progressDialog.setMessage("搜索中...");
		owner.progressDialog.show();
		owner.progressDialog.setOnKeyListener(new DownloadCancelKeyListener(this,url));
	}
}
