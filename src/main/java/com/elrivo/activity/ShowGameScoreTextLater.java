package com.elrivo.activity;

final class ShowGameScoreTextLater implements Runnable {
	@Override
	public void run() {
		game.scoreText.a((new StringBuilder("得分 : ")).append(
				ActivityGame.score).toString());
	}

	ShowGameScoreTextLater(ActivityGame activitygame) {
		game = activitygame;
	}

	final ActivityGame game;
}
