package com.elrivo.activity;

import android.content.DialogInterface;

final class CloseGameDialogOnClick implements
		DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface field, int whichButton) {
		game.resetGame();
	}

	CloseGameDialogOnClick(ActivityGame activitygame) {
		game = activitygame;
	}

	final ActivityGame game;
}
