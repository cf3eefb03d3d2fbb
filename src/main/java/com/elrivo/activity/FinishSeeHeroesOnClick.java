package com.elrivo.activity;

import android.content.DialogInterface;

final class FinishSeeHeroesOnClick implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int param) {
		heroes.finish();
	}

	FinishSeeHeroesOnClick(ActivitySeeHeroes activityseeheroes) {
		heroes = activityseeheroes;
	}

	final ActivitySeeHeroes heroes;
}
