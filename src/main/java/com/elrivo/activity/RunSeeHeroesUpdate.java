/*
 * Runnable that calls showNoDataDialog on the ActivitySeeHeroes it was built with.
 */
package com.elrivo.activity;

final class RunSeeHeroesUpdate implements Runnable {
	@Override
	public void run() {
		heroes.showNoDataDialog();
	}

	RunSeeHeroesUpdate(ActivitySeeHeroes heroes) {
		this.heroes = heroes;
	}

	final ActivitySeeHeroes heroes;
}
