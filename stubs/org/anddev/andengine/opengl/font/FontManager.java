// Stand-in for AndEngine's FontManager: nothing is uploaded, so loading does nothing.
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFont(Font font) {
	}

	public void loadFonts(FontLibrary library) {
	}
}
