// Stand-in for AndEngine's FontManager: keeps the fonts it is asked to load (nothing is uploaded).
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {

	private final ArrayList<Font> mFonts = new ArrayList<Font>();
	private final ArrayList<FontLibrary> mLibraries = new ArrayList<FontLibrary>();

	public void loadFont(Font font) {
		mFonts.add(font);
	}

	public void loadFonts(FontLibrary library) {
		mLibraries.add(library);
	}
}
