// Stand-in for AndEngine's Font: nothing is drawn, so it keeps nothing.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

	public Font(BitmapTextureAtlas atlas, Typeface typeface, float size, boolean antiAlias, int color) {
	}
}
