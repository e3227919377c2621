// Stand-in for AndEngine's Sprite: no rendering; keeps position and region for the scene graph.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity implements Scene.ITouchArea {

	private final TextureRegion mRegion;

	public Sprite(float x, float y, TextureRegion region) {
		super(x, y);
		mRegion = region;
	}

	public float getWidth() {
		return mRegion.getWidth();
	}

	public float getHeight() {
		return mRegion.getHeight();
	}

	@Override
	public boolean contains(float x, float y) {
		// Checks an unrotated, unscaled box, unlike AndEngine, which applies the sprite's rotation
		// and scale.
		return x >= getX() && x < getX() + getWidth() && y >= getY() && y < getY() + getHeight();
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}
}
