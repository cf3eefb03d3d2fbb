package com.elrivo.activity;

import android.content.DialogInterface;

class GameDialogDismissListener extends Object implements
		android.content.DialogInterface.OnClickListener {
	final ActivityGame game;
	
	GameDialogDismissListener(ActivityGame game){
		this.game = game;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		
	}
}
