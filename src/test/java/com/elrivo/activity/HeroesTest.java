/*
 * Drives score uploads and the heroes board through ActivityGame, ActivityLogin and
 * ActivitySeeHeroes, checking the dialogs, toasts and list rows the player sees. Each test shows a
 * screen, takes the service intent it queued from Robolectric's record, runs it with runService,
 * and then waits on the dialog or toast that follows. Started services are queued in order, so a
 * test that builds ActivityLogin first drops that screen's update-check intent before it reads the
 * one it wants. Some tests stop FiveServer partway, so that later requests get no answer.
 */
package com.elrivo.activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivo.R;
import com.elrivo.TestSupport;
import com.elrivo.http.CallbackRegistry;
import com.elrivo.model.LookUpHeroesResponesModel;
import com.elrivo.server.FiveServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Score upload and the heroes board, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HeroesTest extends TestSupport {

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * True only when the latest dialog is a ProgressDialog whose message reads exactly as given;
	 * instanceof is false on null, so this is false before any dialog shows, and String.valueOf
	 * turns a null message into text instead of throwing.
	 */
	private static boolean progressSays(String message) {
		return latest() instanceof ProgressDialog
				&& message.equals(String.valueOf(shadowOf((ProgressDialog) latest()).getMessage()));
	}

	/**
	 * Goes through both dialogs a player meets: the first dialog's positive button opens the input
	 * dialog, whose view holds the name field at child 0 and the address field at child 1.
	 */
	private static void fillUploadDialog(ActivityGame game, String name, String address, int score) {
		game.showUploadDialog(score);
		click(latest(), BUTTON_POSITIVE);
		// This is read again after the click because the input dialog is now the latest one; the
		// first dialog's view has no such fields.
		AlertDialog input = latest();
		ViewGroup fields = (ViewGroup) shadowOf(input).getView();
		((EditText) fields.getChildAt(0)).setText(name);
		((EditText) fields.getChildAt(1)).setText(address);
		click(input, BUTTON_POSITIVE);
	}

	private static void upload(ActivityGame game, String name, String address, int score) throws Exception {
		game.uploadScore(name, address, score);
		runService(shadowOf(app()).getNextStartedService());
		waitFor(() -> progressSays("上传成功"));
	}

	/**
	 * Peeking leaves the intent queued while waiting; only then is it taken with get.
	 */
	private static Intent awaitStartedActivity(android.app.Activity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void scoreIsUploadedAfterTheGame() throws Exception {
		ActivityGame game = GameTest.savedGame(0, new int[] {1, 0, 0});
		fillUploadDialog(game, "张三", "北京", 30);
		Intent upload = shadowOf(app()).getNextStartedService();
		assertEquals(10, upload.getIntExtra("what", -1));
		runService(upload);
		waitFor(() -> progressSays("上传成功"));
	}

	@Test
	public void emptyNameAsksAgain() {
		ActivityGame game = GameTest.savedGame(0, new int[] {1, 0, 0});
		// An empty name is refused on the device: a toast says name or address may not be empty,
		// the 上传分数 input dialog shows again, and no service is queued, which getNextStartedService
		// reports as null.
		fillUploadDialog(game, "", "北京", 30);
		assertEquals("用户名或者地址不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals("上传分数", shadowOf(latest()).getTitle());
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void refusedAndUnansweredUploadsAreShown() throws Exception {
		ActivityGame game = GameTest.savedGame(0, new int[] {1, 0, 0});
		// Calling uploadScore directly skips the dialog's own check, so the empty name reaches the
		// server and the failure message carries its reason, 用户名为空 (name empty).
		game.uploadScore("", "北京", 5);
		runService(shadowOf(app()).getNextStartedService());
		waitFor(() -> progressSays("上传失败:用户名为空"));

		// With the server stopped, the next upload gets no answer and ends in the network-error
		// message. Stopping the server before the first upload would hide the refusal case.
		FiveServer.stop();
		game.uploadScore("李四", "上海", 5);
		runService(shadowOf(app()).getNextStartedService());
		waitFor(() -> progressSays("上传失败,网络连接异常"));
	}

	@Test
	public void menuHeroesListsUploadedScoresBestFirst() throws Exception {
		ActivityGame game = GameTest.savedGame(0, new int[] {1, 0, 0});
		upload(game, "张三", "北京", 30);
		upload(game, "李四", "上海", 50);
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		// Drops the menu's update-check intent so that the next read returns the heroes search.
		shadowOf(app()).getNextStartedService();
		login.findViewById(R.id.imgBtn_hero_notice).performClick();
		Intent search = shadowOf(app()).getNextStartedService();
		assertEquals(20, search.getIntExtra("what", -1));
		runService(search);
		waitFor(() -> progressSays("搜索完成"));

		ActivitySeeHeroes heroes = Robolectric.buildActivity(ActivitySeeHeroes.class, awaitStartedActivity(login)).setup().get();
		ListView list = (ListView) heroes.findViewById(R.id.heroes_listview);
		assertEquals(3, list.getAdapter().getCount());
		// Each row's rank, name, address and score run together: first the header, then 李四 with 50
		// ranked 1, then 张三 with 30 ranked 2. The scores went up as 30 then 50, so this order
		// comes from ranking and not from upload order.
		String[] expected = {"名次名字地址分数", "1李四上海50", "2张三北京30"};
		for (int i = 0; i < expected.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder text = new StringBuilder();
			for (int id : new int[] {R.id.heroes_rank, R.id.heroes_name, R.id.heroes_address, R.id.heroes_score}) {
				text.append(((TextView) row.findViewById(id)).getText());
			}
			assertEquals(expected[i], text.toString());
		}
	}

	@Test
	public void gameHeroesWithNoScoresSaysSoAndCloses() throws Exception {
		ActivityGame game = GameTest.savedGame(0, new int[] {1, 0, 0});
		GameTest.tap(game, 20, 560);
		runService(shadowOf(app()).getNextStartedService());
		ActivitySeeHeroes heroes = Robolectric.buildActivity(ActivitySeeHeroes.class, awaitStartedActivity(game)).setup().get();
		// No score was uploaded in this test, so the heroes screen shows a dialog titled 无数据 (no
		// data), and that dialog's positive button closes the screen.
		waitFor(() -> "无数据".equals(String.valueOf(shadowOf(latest()).getTitle())));
		click(latest(), BUTTON_POSITIVE);
		assertTrue(heroes.isFinishing());
	}

	@Test
	public void otherKeysLeaveTheGameSearchRunning() {
		ActivityGame game = GameTest.savedGame(0, new int[] {1, 0, 0});
		GameTest.tap(game, 20, 560);
		// Takes the search URL but never runs the service; the test plays the service's part
		// itself through CallbackRegistry, and idling the main looper runs what each dispatch
		// posted.
		String url = shadowOf(app()).getNextStartedService().getStringExtra("url");
		CallbackRegistry.getInstance().dispatchStart(url);
		shadowOf(Looper.getMainLooper()).idle();
		// A volume-up key on the progress dialog must leave the search running; otherwise the
		// completion below would not end in 搜索完成 (search done).
		latest().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		CallbackRegistry.getInstance().dispatchComplete(url, new LookUpHeroesResponesModel());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(progressSays("搜索完成"));
	}

	@Test
	public void heroesErrorsAreShown() throws Exception {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		shadowOf(app()).getNextStartedService();
		String notJson = "http://update.example:8100/Five.apk";
		CallbackRegistry.getInstance().register(notJson, login.heroNoticeCallback);
		// The menu's heroNoticeCallback is registered for a URL of the test's choosing, and the
		// intent is built by hand with what 20. The first URL serves a file that is not a heroes
		// list and ends in 搜索失败 (search failed).
		runService(new Intent(app(), com.elrivo.service.FiveService.class).putExtra("what", 20).putExtra("url", notJson));
		waitFor(() -> progressSays("搜索失败"));

		// Without a softname parameter, the answer ends in a toast naming the missing softname
		// instead of a progress message.
		String noSoftname = "http://update.example:8100/SeeArmory.ashx?format=json&Model=1";
		CallbackRegistry.getInstance().register(noSoftname, login.heroNoticeCallback);
		runService(new Intent(app(), com.elrivo.service.FiveService.class).putExtra("what", 20).putExtra("url", noSoftname));
		waitFor(() -> "错误:缺少softname".equals(ShadowToast.getTextOfLatestToast()));

		FiveServer.stop();
		login.findViewById(R.id.imgBtn_hero_notice).performClick();
		runService(shadowOf(app()).getNextStartedService());
		waitFor(() -> progressSays("搜索失败"));
	}
}
