/*
 * Follows the launcher path. The splash loads its page, starts the game after about three seconds
 * of looper time and finishes, and the game then opens on the main scene showing its starting
 * credit and bet texts.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherLeadsToMainSceneWithHeader() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		WebView splashPage = splash.findViewById(R.id.splashwebview);
		// The page URL is the DSS_Prefix string followed by a locale part, expected here to be
		// EN-US/.
		assertEquals(splash.getString(R.string.DSS_Prefix) + "EN-US/", shadowOf(splashPage).getLastLoadedUrl());
		Game.idle(2900);
		// No activity is started at 2.9 s but one is by 3.0 s, which pins the splash delay between
		// those two bounds.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Game.idle(100);
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(NevadaSlotsActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Builds the game from the exact intent the splash sent.
		Robolectric.buildActivity(NevadaSlotsActivity.class, started).setup();
		assertEquals(GameType.Main, SceneManager.getInstance().getCurrentType());
		List<String> texts = Game.texts(NevadaSlotsActivity.getScene());
		assertTrue(texts.toString(), texts.containsAll(List.of("CREDIT 2000", "BET 1", "BET/LINE 1", "LINES 1")));
	}
}
