// Stand-in for AndEngine's RatioResolutionPolicy: keeps the wanted aspect ratio (nothing is drawn).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	private final float mWidth;
	private final float mHeight;

	public RatioResolutionPolicy(float width, float height) {
		mWidth = width;
		mHeight = height;
	}
}
