/*
 * Posted from the login screen's Back handling, so the exit dialog opens on the main thread.
 */
package com.elrivo.activity;

class ShowExitDialogTask implements Runnable {
	final ActivityLogin owner;

	ShowExitDialogTask(ActivityLogin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.confirmExit();
	}

}
