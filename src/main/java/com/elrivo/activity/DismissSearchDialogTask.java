/*
 * Closes GameSearchCallback's progress dialog; it is meant to run on the UI thread.
 */
package com.elrivo.activity;

class DismissSearchDialogTask implements Runnable{
	
	final GameSearchCallback owner;
	DismissSearchDialogTask(GameSearchCallback owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.progressDialog.dismiss();
	}
}
