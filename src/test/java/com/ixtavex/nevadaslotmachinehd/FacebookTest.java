/*
 * Robolectric tests of menu items 3, 4 and 5, which post the credit, list friends' scores and list
 * all scores, run against GraphStandIn. Setup registers user Ann (1001), friends Bob and Cid, and
 * six dated posts on the page. Each test clicks a menu item, waits for the AsyncTasks, and reads
 * the latest dialog rows, toast or stored messages.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavex.nevadaslotmachinehd.datatrnsfer_obj.FacebookValuesStore;
import com.ixtavex.nevadaslotmachinehd.parser.FacebookParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GraphStandIn;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	private NevadaSlotsActivity a;
	private String page;
	private String message;

	@Before
	public void setUp() {
		GraphStandIn.start("1001", "Ann");
		GraphStandIn.addFriend("1002", "Bob");
		GraphStandIn.addFriend("1003", "Cid");
		a = Game.start();
		page = a.getString(R.string.FB_Page_ID);
		message = a.getString(R.string.FB_Wall_Message);
		// The expected lists show only each poster's newest scored post, so Bob's 2500 is replaced
		// by his later 4000.
		GraphStandIn.post(page, "1003", "Cid", message + " 1000", "2013-01-01T10:00:00+0000");
		GraphStandIn.post(page, "1002", "Bob", message + " 2500", "2013-01-02T10:00:00+0000");
		// Stranger is not a friend, so only the world-wide list shows him.
		GraphStandIn.post(page, "1009", "Stranger", message + " 9999", "2013-01-03T10:00:00+0000");
		// Ann is the logged-in user, and the lists show her as Me.
		GraphStandIn.post(page, "1001", "Ann", message + " 3000", "2013-01-04T10:00:00+0000");
		GraphStandIn.post(page, "1002", "Bob", message + " 4000", "2013-01-05T10:00:00+0000");
		// Bob's newest post has no score, and his 4000 still shows.
		GraphStandIn.post(page, "1002", "Bob", "no score here", "2013-01-06T10:00:00+0000");
	}

	@After
	public void tearDown() {
		GraphStandIn.stop();
	}

	/**
	 * Runs the AsyncTasks to their end and idles the main looper. The pool must look done twice
	 * in a row, as a task just taken from its queue is briefly counted nowhere.
	 */
	private static void finishTasks() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int done = 0;
		// Up to 500 rounds of 20 ms, so a stuck task ends the wait after about 10 s.
		for (int i = 0; i < 500 && done < 2; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// The counter resets to 0 whenever the counts differ, so two checks must pass in a
			// row.
			done = pool.getTaskCount() == pool.getCompletedTaskCount() ? done + 1 : 0;
			Thread.sleep(20);
		}
		// A last idle runs callbacks posted by the final task.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void menu(int item) throws InterruptedException {
		shadowOf(a).clickMenuItem(item);
		finishTasks();
	}

	/** The rows of the score list dialog as "name score". */
	private static List<String> rows() {
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.nameTV)).getText() + " " + ((TextView) row.findViewById(R.id.scoreTV)).getText());
		}
		return rows;
	}

	@Test
	public void postsTheCreditToYourWallAndThePagesWall() throws InterruptedException {
		menu(3);
		ShadowDialog.getLatestDialog().findViewById(R.id.yourwallBUT).performClick();
		finishTasks();
		// The post is the wall message followed by the current credit, here 2000.
		assertEquals(message + " 2000", GraphStandIn.messages("1001").get(0));
		assertEquals(a.getString(R.string.FB_Posting_User_Message), ShadowToast.getTextOfLatestToast());
		menu(3);
		ShadowDialog.getLatestDialog().findViewById(R.id.appwallBUT).performClick();
		finishTasks();
		assertEquals(message + " 2000", GraphStandIn.messages(page).get(0));
		assertEquals(a.getString(R.string.FB_Posting_App_Message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void friendsScoresThenWorldWideScores() throws InterruptedException {
		menu(4);
		// The friends list runs highest score first, leaves out the non-friend, and names the user
		// Me.
		assertEquals(List.of("Bob 4000", "Me 3000", "Cid 1000"), rows());
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		ImageView picture = list.getAdapter().getView(0, null, list).findViewById(R.id.userIV);
		// The picture is loaded in the background, so it is empty right after getView and set once
		// the tasks finish.
		assertNull("fetched on the UI thread", picture.getDrawable());
		finishTasks();
		assertNotNull(picture.getDrawable());
		menu(5);
		assertEquals(List.of("Stranger 9999", "Bob 4000", "Me 3000", "Cid 1000"), rows());
	}

	@Test
	public void postAfterScoresWithALostSessionStillPosts() throws InterruptedException {
		menu(4);
		// Clearing the stored credentials drops the session, yet the post still goes out exactly
		// once.
		a.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE).edit().clear().commit();
		menu(3);
		ShadowDialog.getLatestDialog().findViewById(R.id.yourwallBUT).performClick();
		finishTasks();
		assertEquals(List.of(message + " 2000"), GraphStandIn.messages("1001"));
	}

	@Test
	public void aScorePostWithNoDigitsIsSkipped() throws InterruptedException {
		// Cid's newer post has no digits, so his older 1000 still counts.
		GraphStandIn.post(page, "1003", "Cid", message + " soon", "2013-01-07T10:00:00+0000");
		menu(4);
		assertEquals(List.of("Bob 4000", "Me 3000", "Cid 1000"), rows());
		GraphStandIn.post(page, "1004", "Dan", message + " 5000", "2013-01-08T10:00:00+0000");
		// Dan's newest post has no digits, and his 5000 is still listed.
		GraphStandIn.post(page, "1004", "Dan", message + " later", "2013-01-09T10:00:00+0000");
		menu(5);
		assertEquals(List.of("Stranger 9999", "Dan 5000", "Bob 4000", "Me 3000", "Cid 1000"), rows());
	}

	@Test
	public void aCutOffOnPageTwoReadsThatPageOnce() throws InterruptedException {
		for (int i = 10; i < 30; i++) {
			// Twenty scored posts by Bob, one second apart, newer than all posts from setup.
			GraphStandIn.post(page, "1002", "Bob", message + " " + i, "2013-02-01T10:00:" + i + "+0000");
		}
		GraphStandIn.post(page, "1003", "Cid", message + " 500", "2012-01-01T10:00:00+0000");
		// The token is stored directly so the parser can run without the menu.
		a.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE).edit().putString("access_token", GraphStandIn.TOKEN).commit();
		List<FacebookValuesStore> read = new ArrayList<FacebookValuesStore>();
		FacebookParser parser = new FacebookParser(a);
		// The listener collects every score the parser reads.
		parser.setOnNotifyUpdateFacebook((stores, friends) -> read.addAll(stores));
		parser.execute();
		finishTasks();
		// 20 new posts, then four on page one and Cid's 1000 on page two; the 2012 post is the cut-off.
		assertEquals(25, read.size());
	}

	@Test
	public void wrongStoredTokenIsReported() throws InterruptedException {
		// A stored token that the server rejects must produce this toast.
		a.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE).edit().putString("access_token", "wrong").commit();
		menu(4);
		assertEquals("Wrong access token.Please try again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineScoreItemsSayNoConnection() throws InterruptedException {
		Game.offline(a);
		for (int item : new int[] { 3, 4, 5 }) {
			// The toast is reset so each item's own message is checked.
			ShadowToast.reset();
			menu(item);
			assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		}
	}
}
