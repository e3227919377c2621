// Stand-in for AndEngine's Engine: no rendering; updates the scene every 20 ms and passes touches to it.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) return;
			// Each tick reports a fixed 0.02 s on the main looper, so Robolectric's looper time
			// drives the game. AndEngine instead measures real elapsed time on its own update
			// thread.
			if (mScene != null) mScene.onUpdate(0.02f);
			mHandler.postDelayed(this, 20);
		}
	};

	public Engine(EngineOptions options) {
		mCamera = options.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public Scene getScene() {
		return mScene;
	}

	public void onLoadComplete(Scene scene) {
		setScene(scene);
	}

	public void start() {
		if (mRunning) return;
		mRunning = true;
		mHandler.postDelayed(mTick, 20);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (mScene == null) return false;
		float x = event.getX() * mCamera.getWidth() / view.getWidth();
		float y = event.getY() * mCamera.getHeight() / view.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(event.getAction(), x, y));
	}
}
