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
			String url = msg.getData().getString("url");
			service.downloadFile(url);
			break;

		case 16:
			String url2 = msg.getData().getString("url");
			service.checkVersion(url2);
			break;

		case 19:
			String url3 = msg.getData().getString("url");
			service.lookUpRank(url3);
			break;

		case 10:
			String url4 = msg.getData().getString("url");
			service.upDataScore(url4);
			break;

		case 20:
			String url5 = msg.getData().getString("url");
			service.lookUpHeroes(url5);
			break;

		default:
			break;
		}
	}
}
