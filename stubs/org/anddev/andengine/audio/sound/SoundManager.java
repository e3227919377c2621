// Stand-in for AndEngine's SoundManager: the owner of sounds (no audio device is used).
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
