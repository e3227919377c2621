package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
		Game.idle(3000);
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(NevadaSlotsActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Robolectric.buildActivity(NevadaSlotsActivity.class, started).setup();
		assertEquals(GameType.Main, SceneManager.getInstance().getCurrentType());
		List<String> texts = Game.texts(NevadaSlotsActivity.getScene());
		assertTrue(texts.toString(), texts.containsAll(List.of("CREDIT 2000", "BET 1", "BET/LINE 1", "LINES 1")));
	}
}
