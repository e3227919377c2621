// Stand-in for AndEngine's RatioResolutionPolicy: takes the wanted aspect ratio; nothing is drawn, so it keeps nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(float width, float height) {
	}
}
