/*
 * The click handler does nothing, so the button only closes the dialog through the framework's
 * default dismissal.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

class GameDialogDismissListener implements DialogInterface.OnClickListener {
	final ActivityGame game;
	
	GameDialogDismissListener(ActivityGame game){
		this.game = game;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		
	}
}
