/*
 * Dialog click listener that finishes the ActivitySeeHeroes screen whichever button was pressed,
 * and ignores the dialog and the button index.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

final class FinishSeeHeroesDialogClick implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		heroes.finish();
	}

	FinishSeeHeroesDialogClick(ActivitySeeHeroes heroes) {
		this.heroes = heroes;
	}

	final ActivitySeeHeroes heroes;
}
