package com.elrivo.activity;

import android.content.DialogInterface;

final class FinishSeeHeroesDialogClick implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialogInterface, int param) {
		heroes.finish();
	}

	FinishSeeHeroesDialogClick(ActivitySeeHeroes activityseeheroes) {
		heroes = activityseeheroes;
	}

	final ActivitySeeHeroes heroes;
}
