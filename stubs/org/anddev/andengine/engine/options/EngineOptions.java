// Stand-in for AndEngine's EngineOptions: keeps the options the engine is built with.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mOrientation;
	private final IResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private boolean mNeedsSound;

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy resolutionPolicy, Camera camera) {
		mFullscreen = fullscreen;
		mOrientation = orientation;
		mResolutionPolicy = resolutionPolicy;
		mCamera = camera;
	}

	public EngineOptions setNeedsSound(boolean needsSound) {
		mNeedsSound = needsSound;
		return this;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
