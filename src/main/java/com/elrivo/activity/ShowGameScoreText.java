package com.elrivo.activity;

final class ShowGameScoreText implements Runnable {
	@Override
	public void run() {
		game.scoreText.a((new StringBuilder("得分 : ")).append(
				ActivityGame.score).toString());
	}

	ShowGameScoreText(ActivityGame activitygame) {
		game = activitygame;
	}

	final ActivityGame game;
}
