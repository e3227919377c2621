// Stand-in for AndEngine's TextureManager: keeps the atlases it is asked to load (nothing is uploaded).
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	private final ArrayList<BitmapTextureAtlas> mTextures = new ArrayList<BitmapTextureAtlas>();

	public void loadTexture(BitmapTextureAtlas atlas) {
		if (!mTextures.contains(atlas)) mTextures.add(atlas);
	}

	public void loadTextures(BitmapTextureAtlas... atlases) {
		for (BitmapTextureAtlas atlas : atlases) {
			loadTexture(atlas);
		}
	}
}
