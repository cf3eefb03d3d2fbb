package com.elrivo.activity;

import android.util.Log;
import android.widget.Toast;

import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.model.LocalScoreHistoryModel;

final class SaveScoreAndFinishGame implements Runnable {
	public void run() {
		LocalScoreHistoryModel localscorehistorymodel = new LocalScoreHistoryModel();
		localscorehistorymodel.setDate((new StringBuilder()).append(System.currentTimeMillis()).toString());
		localscorehistorymodel.setScore(ActivityGame.score);
		localscorehistorymodel.setUsername("zhang san");
		(new Five_Database_Transaction(game)).insertLocalScoreHistory(localscorehistorymodel);
		try {
			int userscore = ActivityGame.score;
			game.showUploadDialog(userscore);
		} catch (Exception e) {
			Log.d("GAMEACTIVITY", (new StringBuilder("create dialog error-->")).toString(), e);
		} finally {
			Toast.makeText(game, (new StringBuilder("游戏结束")).toString(), Toast.LENGTH_LONG).show();
			game.resetGame();
		}
	}

	SaveScoreAndFinishGame(ActivityGame activitygame) {
		game = activitygame;
	}

	final ActivityGame game;
}
