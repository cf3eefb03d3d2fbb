/*
 * Checks the jobs ActivityLogin runs at launch and from its buttons: the update check and APK
 * download, the music toggle, the exit confirmation, and how a second start reads stored data.
 * Network steps follow one pattern: the activity queues a service intent, runService carries it
 * out against FiveServer or a local HttpServer, and the test waits on the dialog or toast that
 * follows. Private statics of FiveService and HttpFetcher, and the listener lists of the notifier
 * singletons, are read by reflection, so renaming those fields breaks these tests.
 */
package com.elrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elrivo.R;
import com.elrivo.TestSupport;
import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.db.SqliteDatabaseProvider;
import com.elrivo.event.DoneNotifier;
import com.elrivo.event.RefreshNotifier;
import com.elrivo.event.UpdateNotifier;
import com.elrivo.event.ValueNotifier;
import com.elrivo.http.CallbackRegistry;
import com.elrivo.http.DownloadListener;
import com.elrivo.http.HttpFetcher;
import com.elrivo.observer.StateNotifier;
import com.elrivo.record.GameRecord;
import com.elrivo.server.FiveServer;
import com.elrivo.service.FiveService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu's start-up jobs: update check and download, music, exit, second start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

	/**
	 * Builds the menu and runs the first service it queues, the update check, so each test starts
	 * past that request.
	 */
	private ActivityLogin startMenu() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		runService(shadowOf(app()).getNextStartedService());
		return login;
	}

	private static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void newerVersionIsOfferedAndDownloaded() throws Exception {
		// The server offers version 2, above installed version code 1, so the update dialog
		// appears with 发现新版本 2 (new version 2 found).
		FiveServer.start(2);
		ActivityLogin login = startMenu();
		waitFor(() -> latestDialog() != null);
		assertEquals("新版本下载", shadowOf(latestDialog()).getTitle());
		assertEquals("发现新版本 2", shadowOf(latestDialog()).getMessage());

		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent download = shadowOf(app()).getNextStartedService();
		assertEquals(17, download.getIntExtra("what", -1));
		// A one-element array lets the anonymous listener store the size it saw; -1 remains if
		// onComplete never runs.
		long[] sizeWhenDone = {-1};
		// The size recorded at onComplete must equal the saved file's final length, which shows
		// that completion is reported only after the whole file is written.
		CallbackRegistry.getInstance().register(download.getStringExtra("url"), new DownloadListener() {
			public void onStart(String url) {}
			public void onProgress(String url, long loaded, long total) {}
			public void onError(String url, Exception e) {}
			public void onComplete(String url, Object file) {
				sizeWhenDone[0] = ((File) file).length();
			}
		});
		runService(download);
		waitFor(() -> latestDialog() instanceof ProgressDialog
				&& "下载完成".equals(String.valueOf(shadowOf((ProgressDialog) latestDialog()).getMessage())));
		// sdcardPath is a private static of FiveService, read by reflection to find where the
		// download was saved as Five.apk.
		Field sdcard = FiveService.class.getDeclaredField("sdcardPath");
		sdcard.setAccessible(true);
		File saved = new File((String) sdcard.get(null), "Five.apk");
		assertEquals("Five update 2", new String(Files.readAllBytes(saved.toPath()), "utf-8"));
		assertEquals(saved.length(), sizeWhenDone[0]);
	}

	@Test
	public void failedDownloadsAreSaidAndLetGo() throws Exception {
		ActivityLogin login = startMenu();
		// A local server declares a 100-byte body but sends 10 bytes and closes, so the download
		// fails partway through rather than at connect.
		HttpServer cutShort = HttpServer.create(new InetSocketAddress("127.0.0.1", 8102), 0);
		cutShort.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 100);
			exchange.getResponseBody().write(new byte[10]);
			exchange.getResponseBody().flush();
			exchange.close();
		});
		cutShort.start();
		// no server; a body cut short; refusals, more than the pool's two connections a host
		String missing = "http://update.example:8100/Missing.apk";
		for (String url : new String[] {"http://update.example:8101/Five.apk", "http://update.example:8102/Five.apk", missing, missing, missing}) {
			// Each pass keeps the dialog shown before it and waits for a different one. Every case
			// ends in the same 下载异常 (download error) text, so the previous dialog would otherwise
			// satisfy the wait at once.
			AlertDialog before = latestDialog();
			login.downloadApk(url);
			runService(shadowOf(app()).getNextStartedService());
			waitFor(() -> latestDialog() != before
					&& "下载异常".equals(String.valueOf(shadowOf((ProgressDialog) latestDialog()).getMessage())));
		}
		cutShort.stop(0);
		// activeRequests is HttpFetcher's private static map; it must be empty after every request
		// has failed, which shows that failures leave no entries behind.
		Field active = HttpFetcher.class.getDeclaredField("activeRequests");
		active.setAccessible(true);
		assertTrue(((Map<?, ?>) active.get(null)).isEmpty());
	}

	@Test
	public void latestVersionIsSaid() throws Exception {
		startMenu();
		// Without FiveServer.start(2), the check finds nothing newer and only the 当前版本为最新版本
		// (already latest) toast follows.
		waitFor(() -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** a finger on the button's middle, where the word laid over it stands */
	private static void tap(View button) {
		// Touches the window at the button's centre instead of calling performClick, so the touch
		// passes through the view tree and reaches whichever view on top handles it. DOWN then UP
		// make one tap, and idling the main looper runs what the tap posted.
		int[] at = new int[2];
		button.getLocationInWindow(at);
		float x = at[0] + button.getWidth() / 2f;
		float y = at[1] + button.getHeight() / 2f;
		button.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		button.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void musicButtonFlipsStateAndBackground() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		View music = login.findViewById(R.id.imgBtn_music);
		// The background is checked by the drawable resource it was made from: open_music at
		// start, close_music after one tap (which also enables StateNotifier), and back again on
		// the second tap.
		assertEquals(R.drawable.open_music, shadowOf(music.getBackground()).getCreatedFromResId());
		tap(music);
		assertTrue(StateNotifier.getInstance().getEnabled());
		assertEquals(R.drawable.close_music, shadowOf(music.getBackground()).getCreatedFromResId());
		tap(music);
		assertFalse(StateNotifier.getInstance().getEnabled());
		assertEquals(R.drawable.open_music, shadowOf(music.getBackground()).getCreatedFromResId());
	}

	@Test
	public void exitSavesScoreTrimsSavedGamesAndClosesScreens() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
		// Two saved games, dated 1000 and 1001, and a static score of 42 give the exit something
		// to save and something to trim.
		Five_Database_Transaction db = new Five_Database_Transaction(login);
		for (int i = 0; i < 2; i++) {
			GameRecord record = new GameRecord();
			record.setDate("100" + i);
			db.insertFiveGameRecord(record);
		}
		ActivityGame.score = 42;

		// The back key only asks, with a 是否退出游戏? (exit the game?) dialog; saving and closing
		// happen on its positive button.
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("是否退出游戏?", shadowOf(latestDialog()).getTitle());
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);

		assertEquals(42, db.selectHighestScore().getScore());
		assertEquals(0, db.selectFiveGameRecord().size());
		assertTrue(login.isFinishing());
		// The help screen was built apart from the menu, yet it closes too, so exit closes more
		// than the menu itself.
		assertTrue(help.isFinishing());
	}

	@Test
	public void closedScreensLeaveTheNotifiers() throws Exception {
		// Each screen is built and then destroyed at once. Afterwards none of the five notifier
		// singletons may still hold it, which requires each one to keep a List field named
		// listeners.
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().destroy().get();
		ActivityGame game = Robolectric.buildActivity(ActivityGame.class).setup().destroy().get();
		for (Object notifier : new Object[] {UpdateNotifier.getInstance(), StateNotifier.getInstance(),
				ValueNotifier.getInstance(), RefreshNotifier.getInstance(), DoneNotifier.getInstance()}) {
			Field listeners = notifier.getClass().getDeclaredField("listeners");
			listeners.setAccessible(true);
			List<?> held = (List<?>) listeners.get(notifier);
			assertFalse(held.contains(login) || held.contains(game));
		}
	}

	@Test
	public void secondStartReadsFirstInstallChannel() {
		Robolectric.buildActivity(ActivityLogin.class).setup();
		// Drops the first launch's update check so that the next read returns the second launch's
		// check.
		shadowOf(app()).getNextStartedService();
		// Changes the stored install channel between launches. The second update URL then carries
		// market, so the channel comes from the stored row and is not written afresh on start.
		SqliteDatabaseProvider.getDatabase(app()).execSQL("update five_version set channel = 'market' where _id = 1");
		Robolectric.buildActivity(ActivityLogin.class).setup();
		String url = shadowOf(app()).getNextStartedService().getStringExtra("url");
		assertTrue(url, url.startsWith("http://update.example:8100/SoftUpdate.ashx?format=json&channel=market&"));
	}
}
