/*
 * Robolectric checks of the activity's banner area. Online with a US SIM, the web banner is
 * visible, loads the banner prefix plus a locale path, and the image is hidden. Offline, the image
 * shows, and clicking it starts an activity whose data is the developer page URL.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	@Test
	public void onlineBannerLoadsTheLocalePage() {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM country picks the locale part of the URL: "us" gives EN-US/.
		shadowOf(telephony).setSimCountryIso("us");
		NevadaSlotsActivity a = Game.start();
		WebView banner = a.findViewById(R.id.htmlwebview);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(a.getString(R.string.DBS_Prefix) + "EN-US/", shadowOf(banner).getLastLoadedUrl());
		assertEquals(View.GONE, a.findViewById(R.id.image_show).getVisibility());
	}

	@Test
	public void offlineBannerOpensTheDeveloperPage() {
		ActivityController<NevadaSlotsActivity> controller = Robolectric.buildActivity(NevadaSlotsActivity.class);
		// Game.offline acts on the built but not yet created activity, so onCreate already runs
		// offline.
		Game.offline(controller.get());
		NevadaSlotsActivity a = controller.setup().get();
		View image = a.findViewById(R.id.image_show);
		assertEquals(View.VISIBLE, image.getVisibility());
		image.performClick();
		assertEquals(a.getString(R.string.Google_Play_Developer_URL), shadowOf(a).getNextStartedActivity().getDataString());
	}
}
