/*
 * Key listener on the game's search progress dialog. Releasing Back unregisters the game's
 * armoryCallback for the search URL; the game is reached through SearchStartTask and its
 * GameSearchCallback.
 */
package com.elrivo.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elrivo.http.CallbackRegistry;

class DownloadCancelKeyListener implements DialogInterface.OnKeyListener
{
	final SearchStartTask owner;
	private final String url;
	
	DownloadCancelKeyListener(SearchStartTask owner, String url)
	{
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Only ACTION_UP counts, so one Back press unregisters once. Returning false leaves Back
		// to the dialog's own handling.
		switch (event.getAction())
		{
			case KeyEvent.ACTION_UP:
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					CallbackRegistry.getInstance().unregister(url, owner.owner.game.armoryCallback);
				}
				break;
			default:
				break;
		}
		return false;
	}
}
