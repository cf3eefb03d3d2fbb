/*
 * Dialog click listener that finishes the ActivitySeeHeroes screen on any button, without reading
 * the dialog or the button index.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

final class FinishSeeHeroesOnClick implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		heroes.finish();
	}

	FinishSeeHeroesOnClick(ActivitySeeHeroes heroes) {
		this.heroes = heroes;
	}

	final ActivitySeeHeroes heroes;
}
