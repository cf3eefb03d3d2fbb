/*
 * Runs on the service's HandlerThread and maps each message's what code to one FiveService
 * request, passing the bundle's url string.
 */
package com.elrivo.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FiveServiceHandler extends Handler
{
	final FiveService service;
	
	public FiveServiceHandler(FiveService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:
			service.downloadFile(msg.getData().getString("url"));
			break;

		case 16:
			service.checkVersion(msg.getData().getString("url"));
			break;

		case 19:
			service.lookUpRank(msg.getData().getString("url"));
			break;

		case 10:
			service.upDataScore(msg.getData().getString("url"));
			break;

		case 20:
			service.lookUpHeroes(msg.getData().getString("url"));
			break;

		// Any other code, including the -1 given when the intent lacked a what extra, is dropped.
		default:
			break;
		}
	}
}
