// Stand-in for AndEngine's FontLibrary: fonts kept by id.
package org.anddev.andengine.opengl.font;

import java.util.HashMap;

public class FontLibrary {

	private final HashMap<Integer, Font> mFonts = new HashMap<Integer, Font>();

	public void put(int id, Font font) {
		mFonts.put(id, font);
	}

	public Font get(int id) {
		return mFonts.get(id);
	}
}
