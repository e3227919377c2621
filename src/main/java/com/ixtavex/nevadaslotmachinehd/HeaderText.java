/*
 * Holds the main scene's five labelled header texts and a win image. addFont must put fonts at
 * indices 0 and 1 before initTextObjects reads them. The text objects must exist before attachTo
 * or any write method. Each write method replaces the whole text with its fixed label followed by
 * the value passed in.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontLibrary;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The header texts of the main scene: credit, total bet, bet per line, lines played and win,
 * each written as "LABEL value".
 */
public class HeaderText {

	private final TextureRegion mWinTR;
	private final FontLibrary mFontLibrary = new FontLibrary();
	private ChangeableText mCredit;
	private ChangeableText mTotalBet;
	private ChangeableText mBetPerLine;
	private ChangeableText mLinePlay;
	private ChangeableText mWin;

	public HeaderText(Context context, BitmapTextureAtlas atlas) {
		// The win image is cut from the atlas origin.
		mWinTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "text/win.png", 0, 0);
	}

	public void addFont(BitmapTextureAtlas atlas, int index, float size, int color) {
		mFontLibrary.put(index, new Font(atlas, Typeface.DEFAULT, size, true, color));
	}

	public FontLibrary getFontLibrary() {
		return mFontLibrary;
	}

	/** Font 0 for credit and win, the smaller font 1 for the bets. */
	public void initTextObjects() {
		// Each text holds 20 characters, so "CREDIT " leaves 13 for the number.
		mCredit = new ChangeableText(20, 30, mFontLibrary.get(0), "CREDIT", 20);
		mTotalBet = new ChangeableText(20, 80, mFontLibrary.get(1), "BET", 20);
		mBetPerLine = new ChangeableText(20, 120, mFontLibrary.get(1), "BET/LINE", 20);
		mLinePlay = new ChangeableText(260, 120, mFontLibrary.get(1), "LINES", 20);
		mWin = new ChangeableText(260, 160, mFontLibrary.get(0), "WIN", 20);
	}

	public void attachTo(Scene scene) {
		// The image is attached before the texts, so they draw over it. Each call creates a new
		// Sprite.
		scene.attachChild(new Sprite(260, 30, mWinTR));
		scene.attachChild(mCredit);
		scene.attachChild(mTotalBet);
		scene.attachChild(mBetPerLine);
		scene.attachChild(mLinePlay);
		scene.attachChild(mWin);
	}

	public void writeCredit(String value) {
		mCredit.setText("CREDIT " + value);
	}

	public void writeTotalBet(String value) {
		mTotalBet.setText("BET " + value);
	}

	public void writeBetPerLine(String value) {
		mBetPerLine.setText("BET/LINE " + value);
	}

	public void writeLinePlay(String value) {
		mLinePlay.setText("LINES " + value);
	}

	public void writeWin(String value) {
		mWin.setText("WIN " + value);
	}
}
