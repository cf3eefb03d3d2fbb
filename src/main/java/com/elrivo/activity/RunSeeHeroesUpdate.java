package com.elrivo.activity;

final class RunSeeHeroesUpdate implements Runnable {
	@Override
	public void run() {
		heroes.showNoDataDialog();
	}

	RunSeeHeroesUpdate(ActivitySeeHeroes activityseeheroes) {
		heroes = activityseeheroes;
	}

	final ActivitySeeHeroes heroes;
}
