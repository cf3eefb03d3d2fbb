/*
 * Confirm button of the update dialog. It passes the model's URL to ActivityLogin.downloadApk,
 * which registers updateCallback and asks FiveService for the file.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

import com.elrivo.model.NewVersionModel;

class UpdateConfirmListener implements DialogInterface.OnClickListener{

	final ActivityLogin owner;
	private final NewVersionModel model;
	UpdateConfirmListener(ActivityLogin owner,NewVersionModel model){
		this.owner = owner;
		this.model = model;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.downloadApk(model.getUrl());
	}
	
}
