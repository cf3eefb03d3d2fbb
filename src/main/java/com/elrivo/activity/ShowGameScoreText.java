/*
 * Runnable that refreshes scoreText from the static ActivityGame.score, read when the task runs
 * and not when it is posted.
 */
package com.elrivo.activity;

final class ShowGameScoreText implements Runnable {
	@Override
	public void run() {
		game.scoreText.a("得分 : " + ActivityGame.score);
	}

	ShowGameScoreText(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
}
