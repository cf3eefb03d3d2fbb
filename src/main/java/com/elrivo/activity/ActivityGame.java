/*
 * Runs one game: onCreate builds the scene, the 9x9 board of 48-pixel cells at the scene origin,
 * four buttons and the score line, then replays a saved GameRecord from the "data" extra or places
 * two starting pieces. Scene touches go to the board. ValueNotifier events add to the static
 * score, and a RefreshNotifier event ends the game; both are posted to the main-thread handler.
 * Saving writes the board's cells back into a GameRecord, and score-board requests go to
 * FiveService with a callback registered under the request URL.
 */
package com.elrivo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdView;

import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.device.VersionInfoProvider;
import com.elrivo.event.PlacementNotifier;
import com.elrivo.event.RefreshListener;
import com.elrivo.event.RefreshNotifier;
import com.elrivo.event.ValueListener;
import com.elrivo.event.ValueNotifier;
import com.elrivo.game.BoardController;
import com.elrivo.game.PieceSpawner;
import com.elrivo.http.CallbackRegistry;
import com.elrivo.http.DownloadListener;
import com.elrivo.http.HttpStringUtils;
import com.elrivo.map.FiveChessboard;
import com.elrivo.model.LookUpHeroesModel;
import com.elrivo.model.UpDataScoreModel;
import com.elrivo.model.VersionModel;
import com.elrivo.observer.StateNotifier;
import com.elrivo.record.GameRecord;
import com.elrivo.record.PlayerStats;
import com.elrivo.service.FiveService;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.b.d;

/**
 * 游戏界面：9x9棋盘在场景原点，每格48
 */
public class ActivityGame extends ActivityBase implements ValueListener, RefreshListener, org.anddev.andengine.entity.scene.b
{
	/**
	 * Cell size in scene pixels; with SIZE it gives a 432 by 432 board, and GameTest taps cell
	 * (row, col) at x col*48+24, y row*48+24.
	 */
	private static final int CELL = 48;
	private static final int SIZE = 9;
	private static final int PIECE_TYPES = 7;

	/**
	 * Static, so every ActivityGame instance shares it; only listeners still registered add to it,
	 * which is why onDestroy leaves ValueNotifier.
	 */
	static int score;
	Handler handler;
	org.anddev.andengine.entity.scene.a scene;
	org.anddev.andengine.entity.text.a scoreText;
	DownloadListener uploadCallback = new UploadCallback(this);
	DownloadListener armoryCallback = new GameSearchCallback(this);

	org.anddev.andengine.opengl.view.a view;
	FiveChessboard chessboard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		handler = new Handler(getMainLooper());
		scene = new org.anddev.andengine.entity.scene.a(3);
		scene.c(this);

		ArrayList<d> pieceTextures = new ArrayList<d>();
		for (int i = 0; i < PIECE_TYPES; i++) {
			pieceTextures.add(new d(CELL, CELL));
		}
		d[] cellTextures = {new d(CELL, CELL), new d(CELL, CELL), new d(CELL, CELL)};
		PieceSpawner.setTextures(pieceTextures);
		BoardController.resetInstance();
		chessboard = new FiveChessboard(0, 0, CELL * SIZE, CELL * SIZE, SIZE, SIZE, scene.a(0), scene.a(1), cellTextures);
		chessboard.setPieceTextures(pieceTextures);

		d buttonTexture = new d(96, 64);
		// The buttons share one 96x64 texture and sit at y 540, x 10, 115, 220 and 325; GameTest
		// reaches save, restart and music by tapping at x 125, 230 and 335.
		addButton(new GameTouchSprite(this, 10, 540, buttonTexture));
		addButton(new GameButtonTouchHandler(this, 115, 540, buttonTexture));
		addButton(new RestartButtonTouchHandler(this, 220, 540, buttonTexture));
		addButton(new MusicButtonTouchHandler(this, 325, 540, buttonTexture));
		scoreText = new org.anddev.andengine.entity.text.a(10, 620, "");
		scene.a(2).a(scoreText);

		ValueNotifier.getInstance().addListener(this);
		RefreshNotifier.getInstance().addListener(this);
		// PlacementNotifier is not left in onDestroy, so it is cleared here before this screen
		// adds its own GameEntityRemoveListener.
		PlacementNotifier.getInstance().clearListeners();
		PlacementNotifier.getInstance().addListener(new GameEntityRemoveListener(this));

		// Each step holds {piece type, row, col} as showSavedGameToast writes them, and the
		// record's count restores the score; without the extra a new game starts at score 0.
		String data = getIntent().getStringExtra("data");
		if (data != null) {
			GameRecord record = new Gson().fromJson(data, GameRecord.class);
			for (PlayerStats step : record.getSteps()) {
				chessboard.placePieceOfType(step.getFirst(), step.getSecond(), step.getThird());
			}
			score = record.getCount();
		} else {
			startGame();
		}
		handler.post(new ShowGameScoreTextLater(this));

		view = new org.anddev.andengine.opengl.view.a(this, scene);
		DomobAdView adView = new DomobAdView(this);
		adView.a(new DomobAdListener(this));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
		layout.addView(adView);
		setContentView(layout);
	}

	private void addButton(org.anddev.andengine.entity.c.b button) {
		scene.a(2).a(button);
		scene.b(button);
	}

	private void startGame() {
		chessboard.spawnPiece(3, 4);
		chessboard.spawnPiece(4, 6);
		score = 0;
	}

	@Override
	public boolean a(org.anddev.andengine.entity.scene.a touchedScene, org.anddev.andengine.c.a.a_2 event) {
		// The board maps scene coordinates to its cells itself, and its result is returned
		// unchanged.
		return chessboard.onTouchEvent(event);
	}

	@Override
	public void onValue(int value) {
		// Events after destruction are dropped; in GameTest a cleared line of five raises the
		// score by 10 before the text refresh is posted.
		if (isDestroyed()) {
			return;
		}
		score += value;
		handler.post(new ShowGameScoreText(this));
	}

	@Override
	public void onRefresh() {
		if (!isDestroyed()) {
			// Game over runs on the main thread; GameTest shows it stores the score as the high
			// score, shows the game-over dialog and toast, and restarts with two pieces at score
			// 0.
			handler.post(new SaveScoreAndFinishGame(this));
		}
	}

	@Override
	protected void onDestroy() {
		ValueNotifier.getInstance().removeListener(this);
		RefreshNotifier.getInstance().removeListener(this);
		super.onDestroy();
	}

	public void runOnUpdateThread(Runnable runnable) {
		view.a(runnable);
	}

	void resetGame() {
		// The reset must come before startGame; otherwise the two new pieces would go onto the old
		// board.
		chessboard.reset();
		startGame();
		handler.post(new ShowGameScoreTextLater(this));
	}

	void confirmRestart() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否重新开始?").setPositiveButton("确定", new CloseGameDialogOnClick(this))
		.setNegativeButton("取消", new DismissGameDialogOnClick(this));
		builder.show();
	}

	void showSavedGameToast() {
		// Scans row by row; each non-empty cell becomes a step {type, row, col}, the layout
		// onCreate replays, e.g. a type-4 piece at (0,0) gives first 4, second 0, third 0.
		ArrayList<PlayerStats> steps = new ArrayList<PlayerStats>();
		byte[][] cells = chessboard.getGrid().getCells();
		for (int row = 0; row < SIZE; row++) {
			for (int col = 0; col < SIZE; col++) {
				if (cells[row][col] != 0) {
					PlayerStats step = new PlayerStats();
					step.setFirst(cells[row][col]);
					step.setSecond(row);
					step.setThird(col);
					steps.add(step);
				}
			}
		}
		GameRecord record = new GameRecord();
		// The date is epoch milliseconds as text, which GameRecordAdapter reads back with
		// Long.parseLong.
		record.setDate(String.valueOf(System.currentTimeMillis()));
		record.setCount(score);
		record.setSteps(steps);
		new Five_Database_Transaction(this).insertFiveGameRecord(record);
		Toast.makeText(this, "棋局已保存", Toast.LENGTH_SHORT).show();
	}

	void lookupHeroes() {
		VersionModel version = VersionInfoProvider.buildVersionInfo(this);
		LookUpHeroesModel model = new LookUpHeroesModel();
		model.setModel("1");
		model.setSoftname(version.getSoftname());
		model.setSubname(version.getSubname());
		sendRequest("http://update.example:8100/SeeArmory.ashx?format=json", model, armoryCallback, 20);
	}

	void updateMusic() {
		StateNotifier.getInstance().setEnabled(!StateNotifier.getInstance().getEnabled());
	}

	void showUploadDialog(int userScore) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("游戏结束").setMessage("得分 : " + userScore + ", 是否上传到英雄榜?")
		.setPositiveButton("上传", new GameDialogRetryListener(this, userScore))
		.setNeutralButton("忽略", new GameDialogIgnoreListener(this))
		.setNegativeButton("取消", new GameDialogDismissListener(this));
		builder.show();
	}

	void showUploadDialogWithInput(int userScore) {
		// UserInfoConfirmListener reads the name and address typed here on confirm; the null
		// cancel listener just closes the dialog.
		EditText username = new EditText(this);
		username.setHint("名字");
		EditText address = new EditText(this);
		address.setHint("地址");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(username);
		layout.addView(address);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("上传分数").setView(layout)
		.setPositiveButton("确定", new UserInfoConfirmListener(this, username, address, userScore))
		.setNegativeButton("取消", null);
		builder.show();
	}

	void uploadScore(String username, String address, int userScore) {
		VersionModel version = VersionInfoProvider.buildVersionInfo(this);
		UpDataScoreModel model = new UpDataScoreModel();
		model.setUsername(username);
		model.setArea(address);
		model.setScore(userScore);
		model.setModel("1");
		model.setSoftname(version.getSoftname());
		model.setSubname(version.getSubname());
		sendRequest("http://update.example:8100/UpDataScore.ashx?format=json", model, uploadCallback, 10);
	}

	private void sendRequest(String address, Object model, DownloadListener callback, int what) {
		// Model fields are appended as &name=value to an address that already holds ?format=json;
		// the callback is registered under that full URL, and the same string goes to FiveService
		// with what (20 for the score board, 10 for uploads).
		String url = HttpStringUtils.getHttpGetString(address, model);
		CallbackRegistry.getInstance().register(url, callback);
		Intent intent = new Intent(this, FiveService.class);
		intent.putExtra("what", what);
		intent.putExtra("url", url);
		startService(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back opens the quit dialog and is consumed; repeats from a held
		// key and all other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("是否退出棋局?").setPositiveButton("确定", new QuitGameOnClick(this))
			.setNegativeButton("取消", null);
			builder.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
