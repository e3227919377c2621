/*
 * Loads the spin and win sounds through the engine's sound manager when constructed. A failed load
 * is logged and leaves the field null, and the play methods then do nothing. If the first load
 * fails, the second is not tried.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.util.Log;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

/**
 * Loads the spin and win sounds from assets/mfx/ and plays them.
 */
public class SManager {

	private Sound mSpin;
	private Sound mWin;

	public SManager(NevadaSlotsActivity activity) {
		// Sets a static base path that applies to all later SoundFactory loads.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			mSpin = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "spin.wav");
			mWin = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "win.wav");
		} catch (IOException e) {
			Log.w("SManager", "Can't load sounds: " + e.getMessage());
		}
	}

	public void playSpin() {
		if (mSpin != null) mSpin.play();
	}

	public void playWin() {
		if (mWin != null) mWin.play();
	}
}
