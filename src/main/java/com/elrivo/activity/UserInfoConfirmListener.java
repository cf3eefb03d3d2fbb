/*
 * Confirm button of the upload input dialog. If the username or address is empty, it shows a toast
 * and reopens the dialog with the same score; otherwise it passes both texts and the score to
 * ActivityGame.uploadScore.
 */
package com.elrivo.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class UserInfoConfirmListener implements DialogInterface.OnClickListener{

	final ActivityGame game;
	private final EditText edit_username;
	private final EditText edit_address;
	private final int score;
	UserInfoConfirmListener(ActivityGame game,EditText edit_username,EditText edit_address,int score){
		this.game = game;
		this.edit_username = edit_username;
		this.edit_address = edit_address;
		this.score = score;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only an exactly empty field is rejected: the text is not trimmed, so a field of spaces
		// passes.
		if(edit_username.getText().toString().equals("")||edit_address.getText().toString().equals("")){
			Toast.makeText(game, "用户名或者地址不能为空", Toast.LENGTH_LONG).show();
			game.showUploadDialogWithInput(score);
		}else{
			game.uploadScore(edit_username.getText().toString(),edit_address.getText().toString(),score);
		}
	}

}
