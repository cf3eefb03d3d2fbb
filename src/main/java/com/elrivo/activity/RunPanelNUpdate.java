package com.elrivo.activity;

final class RunPanelNUpdate implements Runnable {
	@Override
	public void run() {
		panel.game.lookupHeroes();
	}

	RunPanelNUpdate(GameTouchSprite panel) {
		this.panel = panel;
	}

	final GameTouchSprite panel;
}
