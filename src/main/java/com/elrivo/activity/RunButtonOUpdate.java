package com.elrivo.activity;

final class RunButtonOUpdate implements Runnable {
	@Override
	public void run() {
		button.game.showSavedGameToast();
	}

	RunButtonOUpdate(GameButtonTouchHandler button) {
		this.button = button;
	}

	final GameButtonTouchHandler button;
}
