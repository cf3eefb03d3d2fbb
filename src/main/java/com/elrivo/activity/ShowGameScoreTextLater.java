/*
 * Runnable that refreshes scoreText from ActivityGame.score as it stands at run time, not at
 * posting time.
 */
package com.elrivo.activity;

final class ShowGameScoreTextLater implements Runnable {
	@Override
	public void run() {
		game.scoreText.a("得分 : " + ActivityGame.score);
	}

	ShowGameScoreTextLater(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
}
