package com.elrivo.activity;

final class RunButtonMUpdate implements Runnable {
	@Override
	public void run() {
		button.game.updateMusic();
	}

	RunButtonMUpdate(GameButtonTouchHandlerY button) {
		this.button = button;
	}

	final GameButtonTouchHandlerY button;
}
