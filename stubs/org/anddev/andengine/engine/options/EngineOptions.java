// Stand-in for AndEngine's EngineOptions: keeps the camera the engine is built with.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final Camera mCamera;

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy resolutionPolicy, Camera camera) {
		mCamera = camera;
	}

	public EngineOptions setNeedsSound(boolean needsSound) {
		return this;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
