package com.elrivo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrivo.server.FiveServer;
import com.elrivo.service.FiveService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What every app test shares: a fresh process (the app's singletons cleared), the stand-in server,
 * the host's part of running FiveService, and waiting for what background threads post.
 */
public abstract class TestSupport {
	/**
	 * Each class must keep its singleton in a static field named "instance". A renamed class or
	 * field fails every test here.
	 */
	private static final String[] SINGLETONS = {"event.UpdateNotifier", "event.DoneNotifier",
			"event.ValueNotifier", "event.RefreshNotifier", "event.PlacementNotifier", "event.PieceArrayNotifier",
			"observer.StateNotifier", "http.CallbackRegistry", "data.DataCache", "game.BoardController",
			"game.PieceSpawner", "db.FiveDatabaseHelper"};

	@Before
	public void freshProcess() throws Exception {
		for (String name : SINGLETONS) {
			setStatic(Class.forName("com.elrivo." + name), "instance", null);
		}
		// Closed before the static is cleared, so the next test opens a new handle instead of
		// reusing a closed one.
		android.database.sqlite.SQLiteDatabase database = com.elrivo.db.SqliteDatabaseProvider.getDatabase(app());
		database.close();
		setStatic(com.elrivo.db.SqliteDatabaseProvider.class, "database", null);
		FiveServer.start(1);
	}

	@After
	public void stopServer() {
		FiveServer.stop();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** the host's part: runs the service the app started */
	protected static void runService(Intent intent) {
		// Delivers the intent once, with flags 0 and start id 1.
		Robolectric.buildService(FiveService.class, intent).create().startCommand(0, 1);
	}

	/** idles the main looper until the condition holds, at most ten seconds */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Each round sleeps 20 ms of real time so background threads can post, then advances the
		// main looper 100 ms.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Checked once more, so a condition met on the last round still passes.
		if (!condition.call()) {
			throw new AssertionError("timed out");
		}
	}

	/** clicks a dialog's button; the dialog hands the click on through the main looper */
	protected static void click(android.app.Dialog dialog, int which) {
		((android.app.AlertDialog) dialog).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}
}
