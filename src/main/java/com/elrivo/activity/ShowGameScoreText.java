package com.elrivo.activity;

final class ShowGameScoreText implements Runnable {
	@Override
	public void run() {
		game.scoreText.a("得分 : " + ActivityGame.score);
	}

	ShowGameScoreText(ActivityGame activitygame) {
		game = activitygame;
	}

	final ActivityGame game;
}
