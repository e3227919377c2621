package com.ixtavex.nevadaslotmachinehd;

import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * The bonus roulette: 30 ticks of changing tiles, a stop on tile k that adds (k+1)*5 times the
 * total bet to the win, and 10 ticks later the way back to the main scene.
 */
public class RouletteReels extends Entity {

	private static final int SPIN_TICKS = 30;
	private static final int SHOW_TICKS = 10;

	private final NevadaSlotsActivity mActivity;
	private final Random mRandom = new Random();
	private final TiledSprite mTile;
	private int mTick = -1;

	public RouletteReels(NevadaSlotsActivity activity, BitmapTextureAtlas atlas) {
		mActivity = activity;
		mTile = new TiledSprite(192, 331, BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, "bonus/tiles.png", 0, 0, 8, 1));
		attachChild(mTile);
	}

	public void spin() {
		mTick = 0;
	}

	public void onTimer() {
		if (mTick < 0) return;
		mTick++;
		if (mTick <= SPIN_TICKS) mTile.setCurrentTileIndex(mRandom.nextInt(8));
		if (mTick == SPIN_TICKS) {
			mActivity.mWin += (mTile.getCurrentTileIndex() + 1) * 5 * mActivity.mTotalBet;
		} else if (mTick == SPIN_TICKS + SHOW_TICKS) {
			mTick = -1;
			SceneManager.getInstance().setCurrentType(GameType.Main);
			mActivity.getText().writeWin("" + mActivity.mWin);
			mActivity.getButtons().setEnabled(Buttons.BTNType.Double, true);
			mActivity.getSManager().playWin();
		}
	}
}
