// Stand-in for AndEngine's TextureOptions: a marker for how a texture would be filtered (nothing is drawn).
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
