/*
 * Creates its own 15 px white font in a new 256 by 256 atlas and loads both into the engine, then
 * holds the two header lines of the card scene. initTextObjects must run before attachTo or either
 * write method, since the text fields are null until then.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontLibrary;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * The header texts of the card scene: the pending win and what doubling it would give.
 */
public class CardsText {

	private final FontLibrary mFontLibrary = new FontLibrary();
	private ChangeableText mWin;
	private ChangeableText mDouble;

	public CardsText(NevadaSlotsActivity activity) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font font = new Font(atlas, Typeface.DEFAULT, 15, true, Color.WHITE);
		mFontLibrary.put(0, font);
		activity.getEngine().getTextureManager().loadTexture(atlas);
		activity.getEngine().getFontManager().loadFont(font);
	}

	public FontLibrary getFontLibrary() {
		return mFontLibrary;
	}

	public void initTextObjects() {
		// 20 is the text's character capacity, so "DOUBLE TO " leaves room for a value of 10
		// characters.
		mWin = new ChangeableText(20, 60, mFontLibrary.get(0), "WIN", 20);
		mDouble = new ChangeableText(20, 120, mFontLibrary.get(0), "DOUBLE TO", 20);
	}

	public void attachTo(Scene scene) {
		scene.attachChild(mWin);
		scene.attachChild(mDouble);
	}

	public void writeWin(String value) {
		mWin.setText("WIN " + value);
	}

	public void writeDouble(String value) {
		mDouble.setText("DOUBLE TO " + value);
	}
}
