/*
 * Runnable that calls lookupHeroes on the game reached through the GameTouchSprite panel.
 */
package com.elrivo.activity;

final class LookupHeroesTask implements Runnable {
	@Override
	public void run() {
		panel.game.lookupHeroes();
	}

	LookupHeroesTask(GameTouchSprite panel) {
		this.panel = panel;
	}

	final GameTouchSprite panel;
}
