/*
 * Posted one second after a hero-lookup error, to close LoginRequestCallback's progress dialog on
 * the main thread.
 */
package com.elrivo.activity;

class DismissProgressTask implements Runnable{
	final LoginRequestCallback owner;

	DismissProgressTask(LoginRequestCallback caller) {
		owner = caller;
	}
	
	@Override
	public void run() {
		owner.progressDialog.dismiss();
	}
}
