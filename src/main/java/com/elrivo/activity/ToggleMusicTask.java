/*
 * A Runnable that flips the music setting by calling updateMusic on the game screen held by its
 * MusicButtonTouchHandler.
 */
package com.elrivo.activity;

final class ToggleMusicTask implements Runnable {
	@Override
	public void run() {
		button.game.updateMusic();
	}

	ToggleMusicTask(MusicButtonTouchHandler button) {
		this.button = button;
	}

	final MusicButtonTouchHandler button;
}
