package com.ixtavex.nevadaslotmachinehd;

import android.content.Context;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * The five paylines: the sprites that show which are played, and what a spin pays on them.
 */
public class Lines extends Entity {

	/** The row each payline takes on reels 0 to 4. */
	private static final int[][] PAYLINES = { { 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2 }, { 0, 1, 2, 1, 0 }, { 2, 1, 0, 1, 2 } };
	/** What 3, 4 and 5 of a kind pay, times (symbol + 1) and the bet per line. */
	private static final int[] PAYS = { 5, 20, 100 };

	public Lines(Context context, BitmapTextureAtlas atlas) {
		for (int k = 1; k <= PAYLINES.length; k++) {
			attachChild(new Sprite(0, 283 + (k - 1) * 48, BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "lines/line" + k + ".png", 0, (k - 1) * 8)));
		}
	}

	public void selectLines(int lines) {
		for (int k = 0; k < getChildCount(); k++) getChild(k).setVisible(k < lines);
	}

	/**
	 * symbols is [reel][row]. Each played line pays for the symbol on reel 0 when it stands on 3,
	 * 4 or 5 reels in a row from the left; BONUS never pays on a line.
	 */
	public int getWin(int[][] symbols, int lines, int betPerLine) {
		int win = 0;
		for (int line = 0; line < lines; line++) {
			int symbol = symbols[0][PAYLINES[line][0]];
			int count = 1;
			while (count < PAYLINES[line].length && symbols[count][PAYLINES[line][count]] == symbol) count++;
			if (symbol != Reels.BONUS && count >= 3) win += (symbol + 1) * PAYS[count - 3] * betPerLine;
		}
		return win;
	}
}
