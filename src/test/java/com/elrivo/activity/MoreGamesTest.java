/*
 * Checks the more-games list and the help screen, both reached from the menu. The list screen is
 * opened before the menu and starts empty; starting ActivityLogin then fills it with three games,
 * so the menu's start-up feeds a list that is already on screen. Tapping an item opens
 * ActivityAdvertisingWebView with that item's page.
 */
package com.elrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivo.R;
import com.elrivo.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's "more games" and "help" screens. */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest extends TestSupport {

	@Test
	public void gameListArrivesAndAnItemOpensItsPage() throws Exception {
		ActivityAdvertising more = Robolectric.buildActivity(ActivityAdvertising.class).setup().get();
		// The list is the first child of the screen's content view and is not found by id.
		ListView list = (ListView) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0, list.getAdapter().getCount());

		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		waitFor(() -> list.getAdapter().getCount() == 3);
		login.findViewById(R.id.imgBtn_moreGame).performClick();
		assertEquals(ActivityAdvertising.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// Position 1 is the second game, whose page is games/2.html; the web screen is built from
		// the intent this click queued.
		shadowOf(list).performItemClick(1);
		Intent page = shadowOf(more).getNextStartedActivity();
		ActivityAdvertisingWebView web = Robolectric.buildActivity(ActivityAdvertisingWebView.class, page).setup().get();
		assertEquals("http://update.example:8100/games/2.html", shadowOf(web.webView).getLastLoadedUrl());
	}

	@Test
	public void helpExplainsThePlay() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		login.findViewById(R.id.imgBtn_help).performClick();
		ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class, shadowOf(login).getNextStartedActivity()).setup().get();
		// The help text is the content view's first child and must contain the rule 五个或更多同色棋子连成一线
		// (five or more same-coloured stones in a line).
		TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().contains("五个或更多同色棋子连成一线"));
	}
}
