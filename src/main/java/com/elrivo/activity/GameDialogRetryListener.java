/*
 * Reopens the game's upload input dialog with the score captured at construction, so a retry keeps
 * the same value.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

class GameDialogRetryListener implements DialogInterface.OnClickListener{

	final ActivityGame game;
	private final int score;
	
	GameDialogRetryListener(ActivityGame game,int score){
		this.game = game;
		this.score = score;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		game.showUploadDialogWithInput(score);
	}

}
