/*
 * Dialog click listener that resets the game through ActivityGame.resetGame, whichever button was
 * pressed.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

final class CloseGameDialogOnClick implements
		DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		game.resetGame();
	}

	CloseGameDialogOnClick(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
}
