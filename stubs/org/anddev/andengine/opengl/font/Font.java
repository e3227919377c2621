// Stand-in for AndEngine's Font: keeps the typeface, size and colour (no glyphs are drawn).
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

	private final BitmapTextureAtlas mAtlas;
	private final Typeface mTypeface;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	public Font(BitmapTextureAtlas atlas, Typeface typeface, float size, boolean antiAlias, int color) {
		mAtlas = atlas;
		mTypeface = typeface;
		mSize = size;
		mAntiAlias = antiAlias;
		mColor = color;
	}
}
