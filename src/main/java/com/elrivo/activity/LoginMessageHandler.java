/*
 * Handles messages sent to ActivityLogin.handler. what 0 carries a List in obj, which is stored in
 * the DataCache singleton; other codes are ignored.
 */
package com.elrivo.activity;

import android.os.Handler;
import android.os.Message;

import com.elrivo.data.DataCache;

import java.util.List;

class LoginMessageHandler extends Handler{
	final ActivityLogin owner;
	LoginMessageHandler(ActivityLogin owner){
		this.owner = owner;
	}
	@Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
		case 0:
			List items = (List) msg.obj;
			DataCache.getInstance().setItems(items);
			break;

		default:
			break;
		}
    }
}
