// Stand-in for AndEngine's SoundFactory: checks the sound asset opens and returns a silent Sound.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String path) {
		sAssetBasePath = path;
	}

	public static Sound createSoundFromAsset(SoundManager manager, Context context, String path) throws IOException {
		context.getAssets().open(sAssetBasePath + path).close();
		return new Sound();
	}
}
