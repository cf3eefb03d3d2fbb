package com.elrivo.activity;

import android.content.DialogInterface;

class GameDialogRetryListener implements DialogInterface.OnClickListener{

	final ActivityGame game;
	private final int code;
	
	GameDialogRetryListener(ActivityGame game,int code){
		this.game = game;
		this.code = code;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		game.showUploadDialogWithInput(code);
	}

}
