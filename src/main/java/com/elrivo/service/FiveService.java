/*
 * Background service that receives work as intents, queues it onto its own HandlerThread and
 * starts HTTP loads through the shared HttpLoader. onStartCommand copies the intent extras into a
 * Message whose what code FiveServiceHandler maps to a download, version check, rank lookup, score
 * upload or heroes lookup, each reading a url extra. Only the version check registers this service
 * for loader callbacks, and a flag makes it ignore a second request while one is pending; a
 * completed version check is handed to UpdateNotifier.
 */
package com.elrivo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.elrivo.event.UpdateNotifier;
import com.elrivo.http.CallbackRegistry;
import com.elrivo.http.DownloadListener;
import com.elrivo.http.HttpLoader;
import com.elrivo.model.LookUpHeroesResponesModel;
import com.elrivo.model.LookUpRankModel;
import com.elrivo.model.NewVersionModel;
import com.elrivo.model.UpDataScoreResponseModel;

import java.io.File;

public class FiveService extends Service implements DownloadListener
{
	private Handler handler;
	private static final String sdcardPath = Environment.getExternalStorageDirectory().toString();
	private HttpLoader loader;

	/**
	 * Set when a version request starts and cleared in onError; onComplete leaves it set.
	 */
	private boolean versionChecking;

	final void downloadFile(String url) 
	{
		// Saves under the external storage root using the text after the last '/', so "a/b/c.apk"
		// becomes c.apk; with no slash the whole url is used.
		loader.download(url, new File(sdcardPath, url.substring(url.lastIndexOf('/') + 1)));
	}

	final void lookUpRank(String url)
	{
		loader.fetchObject(url, LookUpRankModel.class);
	}

	final void checkVersion(final String url)
	{
		if(!versionChecking) {	
			System.out.println("check version url--->"+url);
			CallbackRegistry.getInstance().register(url, this);
			versionChecking = true;
			loader.fetchObject(url, NewVersionModel.class);
		}
	}

	final void upDataScore(String url)
	{
		loader.fetchObject(url, UpDataScoreResponseModel.class);
	}

	final void lookUpHeroes(String url)
	{
		loader.fetchObject(url, LookUpHeroesResponesModel.class);
	}

	@Override
	public void onStart(String url) {
	}

	@Override
	public void onProgress(String url, long received, long total) {
	}

	@Override
	public void onError(String url, Exception e) {
		versionChecking = false;
	}

	@Override
	public void onComplete(String url, Object object) {
		if(url.startsWith("http://update.example:8100/SoftUpdate.ashx?format=json")) {
			NewVersionModel versionModel = (NewVersionModel) object;
			UpdateNotifier.getInstance().dispatchUpdate(versionModel);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		HandlerThread ht = new HandlerThread("FiveService");
		ht.start();
		handler = new FiveServiceHandler(this, ht.getLooper());

		loader = HttpLoader.getInstance();
	}

	@Override
	public void onDestroy() {
		handler.getLooper().quit();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			Message msg = new Message();
			msg.setData(extras);
			msg.what = intent.getIntExtra("what", -1);
			handler.sendMessage(msg);
		}

		return START_NOT_STICKY;
	}
}
