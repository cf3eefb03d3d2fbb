/*
 * Runnable posted by GameButtonTouchHandler that calls showSavedGameToast on that button's game.
 */
package com.elrivo.activity;

final class SaveGameTask implements Runnable {
	@Override
	public void run() {
		button.game.showSavedGameToast();
	}

	SaveGameTask(GameButtonTouchHandler button) {
		this.button = button;
	}

	final GameButtonTouchHandler button;
}
