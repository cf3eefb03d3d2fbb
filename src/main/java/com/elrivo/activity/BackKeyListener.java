/*
 * Watches key events on the upload dialog. When Back is released, it unregisters the game's
 * uploadCallback from CallbackRegistry for the dialog's URL.
 */
package com.elrivo.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elrivo.http.CallbackRegistry;

class BackKeyListener implements DialogInterface.OnKeyListener{

	final ShowUploadDialog owner;
	private final String url;
	BackKeyListener(ShowUploadDialog owner,String url){
		this.owner = owner;
		this.url = url;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		
		// Returns false in every case, so the dialog's own key handling still runs and Back still
		// closes it.
		switch (event.getAction()) {
		case KeyEvent.ACTION_UP:
			if(keyCode==KeyEvent.KEYCODE_BACK){
				CallbackRegistry.getInstance().unregister(url, owner.uploader.game.uploadCallback);
			}
			break;
		default:
			break;
		}
		return false;
	}
	

}
