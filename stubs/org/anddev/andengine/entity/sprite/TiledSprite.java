// Stand-in for AndEngine's TiledSprite: no rendering; a sprite one tile in size that keeps its current tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Sprite {

	private int mTileIndex;

	public TiledSprite(float x, float y, TiledTextureRegion region) {
		super(x, y, region);
	}

	public void setCurrentTileIndex(int index) {
		mTileIndex = index;
	}

	public int getCurrentTileIndex() {
		return mTileIndex;
	}
}
