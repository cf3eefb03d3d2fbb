/*
 * Empty click handler, so the button it is attached to only closes the dialog.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

class GameDialogIgnoreListener implements DialogInterface.OnClickListener {

	final ActivityGame game;
	GameDialogIgnoreListener(ActivityGame game){
		this.game = game;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
