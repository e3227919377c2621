/*
 * Drives the game's options menu by item id. Share, like, rate and website must start the right
 * intents, and all four must show a no-connection toast when offline. Help must open HelpActivity
 * with the help text, and exit must finish the game.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets a freshly set-up
	 * activity.
	 */
	private final NevadaSlotsActivity a = Game.start();

	/**
	 * Clicks the item with this id and returns the next activity intent started, or null if none
	 * was started.
	 */
	private Intent click(int item) {
		shadowOf(a).clickMenuItem(item);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void shareSendsTheGameText() {
		// Share is wrapped in a chooser, and the send intent itself is the chooser's EXTRA_INTENT.
		Intent chooser = click(1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(a.getString(R.string.app_name).toUpperCase(), share.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		// The text must contain each of these strings, in any order.
		for (int id : new int[] { R.string.header_text, R.string.Google_Play_Secure_URL, R.string.txtweb, R.string.Google_Play_Developer_URL }) {
			assertTrue(text, text.contains(a.getString(id)));
		}
	}

	@Test
	public void likeRateAndWebsiteOpenTheirPages() {
		// Each pair holds a menu item id and the string resource whose URL must be the intent's
		// data.
		int[][] links = { { 2, R.string.FB_Page_URL }, { 6, R.string.Google_Play_Market_URL }, { 7, R.string.Developer_URL } };
		for (int[] link : links) {
			Intent view = click(link[0]);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(a.getString(link[1]), view.getDataString());
		}
	}

	@Test
	public void offlineLinksSayNoConnection() {
		Game.offline(a);
		for (int item : new int[] { 1, 2, 6, 7 }) {
			// Resetting here keeps a toast from the previous item from passing the check for this
			// one.
			ShadowToast.reset();
			// Null means the click started no activity.
			assertNull(click(item));
			assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void helpShowsHowToPlayAndExitFinishes() {
		Intent help = click(8);
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		ViewGroup content = helpActivity.findViewById(android.R.id.content);
		// Expects the help text to be the first child of the content view's first child.
		TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(a.getString(R.string.help_text), text.getText().toString());
		// Item 9 is exit, and the intent it returns is not checked.
		click(9);
		assertTrue(a.isFinishing());
	}
}
