/*
 * Runnable that stores the static ActivityGame.score as a local history row, then offers the
 * upload dialog, then shows the game-over toast and resets the game.
 */
package com.elrivo.activity;

import android.util.Log;
import android.widget.Toast;

import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.model.LocalScoreHistoryModel;

final class SaveScoreAndFinishGame implements Runnable {
	public void run() {
		LocalScoreHistoryModel localScoreHistoryModel = new LocalScoreHistoryModel();
		localScoreHistoryModel.setDate(String.valueOf(System.currentTimeMillis()));
		localScoreHistoryModel.setScore(ActivityGame.score);
		localScoreHistoryModel.setUsername("zhang san");
		// The insert sits outside the try, so if it throws, the toast and the reset are skipped.
		new Five_Database_Transaction(game).insertLocalScoreHistory(localScoreHistoryModel);
		// A failure while building the upload dialog is only logged, and the finally block still
		// shows the toast and resets.
		try {
			game.showUploadDialog(ActivityGame.score);
		} catch (Exception e) {
			Log.d("GAMEACTIVITY", "create dialog error-->", e);
		} finally {
			Toast.makeText(game, "游戏结束", Toast.LENGTH_LONG).show();
			game.resetGame();
		}
	}

	SaveScoreAndFinishGame(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
}
