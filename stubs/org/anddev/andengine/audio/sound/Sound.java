// Stand-in for AndEngine's Sound: a device, so play() does nothing.
package org.anddev.andengine.audio.sound;

public class Sound {

	public void play() {
	}
}
