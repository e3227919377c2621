/*
 * Runs the main slot game on a 5 by 3 grid of tiled sprites showing random symbols 0 to 7.
 * mSymbols keeps the same numbers for scoring. spin() only resets the tick and raises the flag;
 * SceneManager's 0.1 s timer drives onTimer. When the last reel stops, onTimer asks Lines for the
 * win, updates header, footer, sound and buttons, and may start the bonus roulette.
 */
package com.ixtavex.nevadaslotmachinehd;

import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Five reels of three rows. While spinning every running reel shows random symbols each tick;
 * reel r stops after (r+1)*5 ticks, and when the last one stops the spin is paid.
 */
public class Reels extends Entity {

	private static final int REELS = 5;
	private static final int ROWS = 3;
	/**
	 * The last tile of the eight; it pays nothing on a line, but three or more anywhere start the
	 * roulette.
	 */
	public static final int BONUS = 7;
	private static final int TICKS_PER_REEL = 5;

	private final NevadaSlotsActivity mActivity;
	private final Random mRandom = new Random();
	private final TiledSprite[][] mTiles = new TiledSprite[REELS][ROWS];
	private final int[][] mSymbols = new int[REELS][ROWS];
	private boolean mSpinning;
	private int mTick;

	public Reels(NevadaSlotsActivity activity, BitmapTextureAtlas atlas) {
		mActivity = activity;
		TiledTextureRegion tiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, "reels/tiles.png", 0, 0, 8, 1);
		for (int reel = 0; reel < REELS; reel++) {
			for (int row = 0; row < ROWS; row++) {
				// Cells are 96 px apart, with reel 0 at x 0 and row 0 at y 235.
				mTiles[reel][row] = new TiledSprite(reel * 96, 235 + row * 96, tiles);
				showRandom(reel, row);
				attachChild(mTiles[reel][row]);
			}
		}
	}

	private void showRandom(int reel, int row) {
		// nextInt(8) gives 0 to 7, one value per tile in the 8-tile strip.
		mSymbols[reel][row] = mRandom.nextInt(8);
		mTiles[reel][row].setCurrentTileIndex(mSymbols[reel][row]);
	}

	public void spin() {
		mTick = 0;
		mSpinning = true;
	}

	public boolean isSpinning() {
		return mSpinning;
	}

	public void onTimer() {
		if (!mSpinning) return;
		mTick++;
		for (int reel = 0; reel < REELS; reel++) {
			// With 5 ticks per reel, reel 0 changes on ticks 1 to 5 and reel 4 on ticks 1 to 25. A
			// reel past its limit keeps its last symbols, which are the ones scored.
			if (mTick <= (reel + 1) * TICKS_PER_REEL) {
				for (int row = 0; row < ROWS; row++) showRandom(reel, row);
			}
		}
		// The spin ends on tick 25, which is REELS times TICKS_PER_REEL, the tick the last reel
		// stops.
		if (mTick < REELS * TICKS_PER_REEL) return;
		mSpinning = false;

		NevadaSlotsActivity a = mActivity;
		a.mWin = a.getLines().getWin(mSymbols, a.mLinePlay, a.mBetPerLine);
		a.getText().writeWin("" + a.mWin);
		a.getFooter().write(a.mWin > 0 ? "WIN " + a.mWin : "GOOD LUCK");
		if (a.mWin > 0) a.getSManager().playWin();
		for (Buttons.BTNType type : Buttons.BTNType.values()) {
			// Start, Bet and Lines come back on, and Double only when something was won.
			a.getButtons().setEnabled(type, type != Buttons.BTNType.Double || a.mWin > 0);
		}

		int bonus = 0;
		for (int[] reel : mSymbols) {
			// Bonus symbols are counted in all 15 cells, not just on paylines.
			for (int symbol : reel) if (symbol == BONUS) bonus++;
		}
		if (bonus >= 3) {
			// This runs after the line win is stored, and the roulette adds its prize to that
			// mWin.
			SceneManager.getInstance().setCurrentType(GameType.Roulette);
			a.getRouletteReels().spin();
		}
	}
}
