package com.elrivo.activity;

final class RunButtonOUpdate implements Runnable {
	@Override
	public void run() {
		button.game.showSavedGameToast();
	}

	RunButtonOUpdate(GameButtonTouchHandler gamebuttontouchhandler) {
		button = gamebuttontouchhandler;
	}

	final GameButtonTouchHandler button;
}
