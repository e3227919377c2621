// Stand-in for AndEngine's TextureManager: nothing is uploaded, so loading does nothing.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	public void loadTexture(BitmapTextureAtlas atlas) {
	}

	public void loadTextures(BitmapTextureAtlas... atlases) {
	}
}
