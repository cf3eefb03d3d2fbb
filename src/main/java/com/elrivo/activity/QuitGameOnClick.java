/*
 * Dialog click listener that quits the current game: it shows a toast, resets the game, returns to
 * ActivityLogin and finishes ActivityGame.
 */
package com.elrivo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

final class QuitGameOnClick implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(game, "棋局已退出", Toast.LENGTH_LONG).show();
		game.resetGame();
		Intent intent = new Intent(game, ActivityLogin.class);
		// REORDER_TO_FRONT brings an existing ActivityLogin forward instead of stacking a new
		// instance on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		game.startActivity(intent);
		game.finish();
	}

	QuitGameOnClick(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
}
