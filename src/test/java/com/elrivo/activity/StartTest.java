/*
 * Builds ActivityLogin as a first launch, prints the menu's labels, and checks what the first run
 * records and requests. The first run stores an install version row of 1.0, code 1, softname Five
 * and channel elrivo. It also queues the update check, what 16, whose URL carries that channel,
 * code and name.
 */
package com.elrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivo.TestSupport;
import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.model.VersionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would and prints the menu; the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

	@Test
	public void menuStartsOnFirstRun() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		// The menu is the start button's grandparent. Each of its six children is a group whose
		// second child is the TextView label printed below, and the casts fail if that layout
		// changes.
		ViewGroup menu = (ViewGroup) login.findViewById(com.elrivo.R.id.imgBtn_startGame).getParent().getParent();
		System.out.println("Five: the menu shows");
		for (int i = 0; i < menu.getChildCount(); i++) {
			TextView word = (TextView) ((ViewGroup) menu.getChildAt(i)).getChildAt(1);
			System.out.println("  [" + word.getText() + "]");
		}
		assertEquals(6, menu.getChildCount());

		VersionModel version = new Five_Database_Transaction(login).selectFristInstalVersion();
		assertEquals("1.0", version.getVersionname());
		assertEquals(1, version.getVersioncode());
		assertEquals("Five", version.getSoftname());
		assertEquals("elrivo", version.getChannel());

		Intent check = shadowOf(app()).getNextStartedService();
		assertEquals(16, check.getIntExtra("what", -1));
		String url = check.getStringExtra("url");
		// The URL takes its values from the stored row: channel elrivo near the front, then
		// versioncode 1 and versionname 1.0.
		assertTrue(url, url.startsWith("http://update.example:8100/SoftUpdate.ashx?format=json&channel=elrivo&"));
		assertTrue(url, url.contains("&versioncode=1&versionname=1.0"));
	}
}
