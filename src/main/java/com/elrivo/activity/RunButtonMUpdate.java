package com.elrivo.activity;

final class RunButtonMUpdate implements Runnable {
	@Override
	public void run() {
		button.game.updateMusic();
	}

	RunButtonMUpdate(GameButtonTouchHandlerY gamebuttontouchhandlery) {
		button = gamebuttontouchhandlery;
	}

	final GameButtonTouchHandlerY button;
}
