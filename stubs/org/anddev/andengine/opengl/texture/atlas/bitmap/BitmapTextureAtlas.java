// Stand-in for AndEngine's BitmapTextureAtlas: keeps its size and options (nothing is uploaded).
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mOptions;

	public BitmapTextureAtlas(int width, int height, TextureOptions options) {
		mWidth = width;
		mHeight = height;
		mOptions = options;
	}
}
