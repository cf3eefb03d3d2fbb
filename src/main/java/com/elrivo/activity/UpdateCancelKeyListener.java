/*
 * On the update dialog, releasing Back unregisters ActivityLogin's updateCallback for the download
 * URL. The activity is reached through ShowUpdateProgressTask and UpdateRequestCallback.
 */
package com.elrivo.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elrivo.http.CallbackRegistry;

class UpdateCancelKeyListener implements DialogInterface.OnKeyListener{

	final ShowUpdateProgressTask owner;
	private final String url;
	UpdateCancelKeyListener(ShowUpdateProgressTask owner,String url){
		this.owner =owner;
		this.url = url;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Tests the key before the action, the reverse order of the other key listeners, with the
		// same effect. Returning false keeps the dialog's default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			switch (event.getAction()) {
			case KeyEvent.ACTION_UP:
				CallbackRegistry.getInstance().unregister(url, owner.owner.owner.updateCallback);
				break;
			}
		}
		return false;
	}
	
	
}
