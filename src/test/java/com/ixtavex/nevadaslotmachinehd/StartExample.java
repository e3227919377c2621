/*
 * Runs the device's start-up path with no assertions and prints the current scene type and every
 * changeable text in the scene, for a reader to inspect.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as the device would: the launcher, 3 s of splash, then the game. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// LaunchTest pins the splash delay between 2.9 and 3.0 s, so 3 s is enough for the game to
		// be started.
		Game.idle(3000);
		Intent started = shadowOf(splash).getNextStartedActivity();
		Robolectric.buildActivity(NevadaSlotsActivity.class, started).setup();
		// Gives one more second of 20 ms engine ticks before the scene is read.
		Game.idle(1000);
		System.out.println("Current scene " + SceneManager.getInstance().getCurrentType() + ": "
				+ Game.texts(NevadaSlotsActivity.getScene()));
	}
}
