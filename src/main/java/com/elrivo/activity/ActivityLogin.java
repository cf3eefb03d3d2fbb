/*
 * Runs the start screen, wiring six image buttons to one click handler and recording or reloading
 * version info on each launch. It asks FiveService for work by sending an Intent that carries a
 * numeric "what" code and a "url" extra. Hero lookups and file downloads first register a
 * DownloadListener in CallbackRegistry under the request URL, and those listeners post their UI
 * work through mainHandler; update-check results arrive through onUpdate and are posted the same
 * way. The activity listens to UpdateNotifier and StateNotifier from onCreate until onDestroy, and
 * the music button icon follows StateNotifier's enabled flag.
 */
package com.elrivo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.elrivo.R;
import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.device.VersionInfoProvider;
import com.elrivo.event.UpdateListener;
import com.elrivo.event.UpdateNotifier;
import com.elrivo.http.CallbackRegistry;
import com.elrivo.http.DownloadListener;
import com.elrivo.http.HttpStringUtils;
import com.elrivo.model.LookUpHeroesModel;
import com.elrivo.model.NewVersionModel;
import com.elrivo.model.VersionModel;
import com.elrivo.observer.StateListener;
import com.elrivo.observer.StateNotifier;
import com.elrivo.record.GameRecord;
import com.elrivo.service.FiveService;
import com.calbedor.commonframework.util.AppBootstrap;
import com.calbedor.commonframework.util.CommonKeeper;
import com.calbedor.tools.util.Logger;

import java.util.ArrayList;

public class ActivityLogin extends ActivityBase implements View.OnClickListener,UpdateListener,StateListener
{
	/**
	 * 开始游戏
	 */
	private ImageButton btnStartGame;
	private ImageButton btnHeroNotice;
	private ImageButton btnMoreGame;
	private ImageButton btnMusic;
	private ImageButton btnHelp;
	private ImageButton seeSaveGame;
	
	/**
	 * Bound to the main looper in onCreate. Callbacks from other threads post their dialog and
	 * toast work through it, and the Back handling uses it too, so it has to exist before those
	 * events arrive.
	 */
	Handler mainHandler;
	/**
	 * Created with the field, so it binds to the looper of the thread that builds the activity.
	 * InitSdkTask passes it to AppBootstrap.loadGameList, and LoginMessageHandler stores any list
	 * sent with what 0 in DataCache.
	 */
	Handler handler = new LoginMessageHandler(this);
	
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout.
	 */
	private void initWidget(){
		btnStartGame=(ImageButton)findViewById(R.id.imgBtn_startGame);
		btnHeroNotice=(ImageButton)findViewById(R.id.imgBtn_hero_notice);
		btnMoreGame=(ImageButton)findViewById(R.id.imgBtn_moreGame);
		btnMusic=(ImageButton)findViewById(R.id.imgBtn_music);
		btnHelp=(ImageButton)findViewById(R.id.imgBtn_help);
		seeSaveGame = (ImageButton)findViewById(R.id.seesavegame);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which follows a few lines below,
		// or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window myWindow = this.getWindow();
		myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.login); 
		
    	mainHandler = new Handler(getMainLooper());
		initWidget();
		
        btnStartGame.setOnClickListener(this);
		btnHeroNotice.setOnClickListener(this);
		btnMoreGame.setOnClickListener(this);
		btnMusic.setOnClickListener(this);
		btnHelp.setOnClickListener(this);
		seeSaveGame.setOnClickListener(this);
		
		// Registered before checkUpdate starts the service, so an update result sent through
		// UpdateNotifier can reach onUpdate. It is removed again in onDestroy.
		UpdateNotifier.getInstance().addListener(this);
		
		// On the first launch the flag is absent and defaults to true: the device's version info
		// is built, stored as a row, and the flag is cleared. On later launches the latest stored
		// version is reloaded and given the channel of the first-installed row.
		SharedPreferences pre = getSharedPreferences("version",MODE_PRIVATE);
		boolean isfrist = pre.getBoolean("isfrist", true);//true第一次 false非第一次
		Five_Database_Transaction db = new Five_Database_Transaction(this);
		VersionModel currentVersion;
		if(isfrist){
			VersionModel model = VersionInfoProvider.buildVersionInfo(this);
			db.insertVersion(model);
			currentVersion = model;
			pre.edit().putBoolean("isfrist", false).commit();
		}else{
			VersionModel fristInstallModel = db.selectFristInstalVersion();
			currentVersion=db.selectLastVersion();
			currentVersion.setChannel(fristInstallModel.getChannel());
		}
		initSystem();
		checkUpdate(currentVersion);
		StateNotifier.getInstance().addListener(this);
    }
    
    private void checkUpdate(VersionModel currentVersion){
    	String url = HttpStringUtils.getHttpGetString("http://update.example:8100/SoftUpdate.ashx?format=json", currentVersion);
		Intent intent = new Intent(ActivityLogin.this, FiveService.class);
		// The service picks its job from the integer stored under "what". This file uses 16 for
		// the update check, 20 for the hero lookup and 17 for the download.
		intent.putExtra("what", 16);
		Bundle extras = new Bundle();
		extras.putString("url", url);
		intent.putExtras(extras);
		startService(intent);
    }
    
    /**
     * Refreshes the music icon each time the screen comes back, because the shared flag may have
     * changed while another screen was in front.
     */
    @Override
    protected void onResume() {
    	super.onResume();
    	updateMusicButton();
    }

    /**
     * Cases that open a screen break out to the shared startActivity call at the end. The music
     * and hero-notice cases return early because they start no activity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
		case R.id.imgBtn_startGame:
			// REORDER_TO_FRONT brings an existing ActivityGame instance forward instead of
			// stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.setClass(ActivityLogin.this, ActivityGame.class);
			break;
		case R.id.imgBtn_hero_notice:
			requestHeroNotice();
			return;
		// The game resumes from the first record the database returns, serialized to JSON under
		// "data". When there are no records, the game opens without that extra.
		case R.id.seesavegame:
			intent.setClass(ActivityLogin.this, ActivityGame.class);
			com.google.gson.Gson gson = new com.google.gson.Gson();			
			Five_Database_Transaction db = new Five_Database_Transaction(this);
			ArrayList<GameRecord> list = db.selectFiveGameRecord();
			if(list.size()>0){
				GameRecord gameRecord = list.get(0);
				String data = gson.toJson(gameRecord);
				intent.putExtra("data", data);
				System.out.println("data------>"+data);
			}
			break;
		case R.id.imgBtn_music:
			toggleMusic();
			return;
		case R.id.imgBtn_moreGame:
			intent.setClass(ActivityLogin.this, ActivityAdvertising.class);
			break;
		case R.id.imgBtn_help:
			intent.setClass(ActivityLogin.this, ActivityHelp.class);
			break;
		default:
			break;
		}
        startActivity(intent);
	}
    
    private void toggleMusic()
	{
		// Only flips the flag held by StateNotifier. The button icon is set elsewhere, by
		// updateMusicButton and onStateChanged.
		StateNotifier.getInstance().setEnabled(!StateNotifier.getInstance().getEnabled());
	}
    
    private void updateMusicButton()
	{
		// The icon is the inverse of the flag: when disabled the button shows open_music, and when
		// enabled it shows close_music.
		if (!StateNotifier.getInstance().getEnabled())
		{
			btnMusic.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.open_music));
		}
		else
		{
			btnMusic.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.close_music));
		}
	}
    
    
    /**
     * Builds the lookup from a fresh version snapshot with model set to "1". heroNoticeCallback is
     * registered under the resulting URL before the service starts, so the callback is in place
     * when the service reports on that URL.
     */
    private void requestHeroNotice()
	{    	
		LookUpHeroesModel model = new LookUpHeroesModel();
		VersionModel data = VersionInfoProvider.buildVersionInfo(this);
		model.setModel("1");
		model.setSoftname(data.getSoftname());
		model.setSubname(data.getSubname());
		String url = HttpStringUtils.getHttpGetString("http://update.example:8100/SeeArmory.ashx?format=json",model);
        CallbackRegistry.getInstance().register(url, heroNoticeCallback);
        Intent intent = new Intent(this, FiveService.class);
        intent.putExtra("what", 20);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startService(intent);
	}

	/**
	 * Each callback keeps its own ProgressDialog. The URL used to register a callback is also the
	 * key its dialog's Back listener uses to unregister it.
	 */
	DownloadListener heroNoticeCallback = new LoginRequestCallback(this);
    DownloadListener updateCallback = new UpdateRequestCallback(this);
    
    /**
     * Called by UpdateConfirmListener with the URL from the update result. It registers
     * updateCallback for that URL before starting job 17.
     */
    void downloadApk(String apkUrl){
    	CallbackRegistry.getInstance().register(apkUrl, updateCallback);
    	Intent intent = new Intent(ActivityLogin.this, FiveService.class);
		intent.putExtra("what", 17);
		Bundle extras = new Bundle();
		extras.putString("url", apkUrl);
		intent.putExtras(extras);
		startService(intent);
    }
   
	/**
	 * Only the positive button has an action, SaveScoreDialogListener. The negative button's null
	 * listener simply lets the dialog close.
	 */
	final void confirmExit(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否退出游戏?").setPositiveButton("确定", new SaveScoreDialogListener(this))
		.setNegativeButton("取消", null);
		builder.create();
		builder.show();
	}

    /**
     * Ignores the subject argument and reads the singleton's flag, using the same icon mapping as
     * updateMusicButton.
     */
    @Override
    public void onStateChanged(StateNotifier subject)
    {
    	if (!StateNotifier.getInstance().getEnabled())
		{
			btnMusic.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.open_music));
		}
		else
		{
			btnMusic.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.close_music));
		}
    }

	@Override
	public void onDestroy() {
		// Unregisters from both singletons, so they no longer call back into this destroyed
		// activity.
		UpdateNotifier.getInstance().removeListener(this);
		StateNotifier.getInstance().removeListener(this);
		super.onDestroy();
		System.out.println("on log in destory");
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press is intercepted (repeat count 0). The exit dialog is posted
		// instead of shown directly. super.onKeyDown is skipped for that press, so the default
		// Back handling does not start.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			mainHandler.post(new ShowExitDialogTask(this));
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * May be called off the main thread, so the result is posted to mainHandler. There,
	 * VersionResultTask chooses between the update dialog and a toast.
	 */
	@Override
	public void onUpdate(NewVersionModel model) {
		mainHandler.post(new VersionResultTask(this, model));
	}
	
	/**
	 * Shows the server's message. Confirming hands the model to UpdateConfirmListener, which
	 * downloads from the model's URL.
	 */
	final void showUpdateDialog(NewVersionModel model){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("新版本下载");
		builder.setMessage(model.getMsg());
		builder.setPositiveButton("确定", new UpdateConfirmListener(this, model))
		.setNegativeButton("取消", null);
		builder.create();
		builder.show();
		
	}
		
	/**
	 * Turns logging off and sets up the shared framework on the main thread. It then runs
	 * InitSdkTask on a new thread, so SDK init and the game-list load happen off the UI thread.
	 */
	private void initSystem() {
		Logger.enabled = false;
		CommonKeeper.getInstance(this);
        AppBootstrap.setupPaths(this);
        AppBootstrap.startUpdate(this, false);
		setTitle("");
		
		new Thread(new InitSdkTask(this)).start();
	}


	/**
	 * The empty body means a new Intent delivered to an existing instance is ignored.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		
	}
}
