/*
 * Dialog click listener that only dismisses the clicked dialog, whichever button was pressed, and
 * leaves the game state untouched.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

final class DismissGameDialogOnClick implements
		DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		dialogInterface.dismiss();
	}

	DismissGameDialogOnClick(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
}
