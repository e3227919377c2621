package com.ixtavex.nevadaslotmachinehd;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The double-up card game: the dealer card is shown, the player card is opened against it.
 * Ranks run from 0 (two) to 12 (ace).
 */
public class Deck {

	private static final int DELAY_TICKS = 10;

	private final NevadaSlotsActivity mActivity;
	private final Random mRandom = new Random();
	private final TiledSprite mDealerCard;
	private final TiledSprite mPlayerCard;
	private final Sprite mBack;
	private boolean mOpen;
	private int mDelay;

	public Deck(Context context, BitmapTextureAtlas atlas) {
		mActivity = (NevadaSlotsActivity) context;
		TiledTextureRegion cards = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, context, "cards/cards.png", 0, 0, 13, 1);
		mDealerCard = new TiledSprite(96, 300, cards);
		mPlayerCard = new TiledSprite(312, 300, cards);
		mBack = new Sprite(312, 300, BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "cards/back.png", 0, 100));
	}

	public void attachTo(Scene scene) {
		scene.attachChild(mDealerCard);
		scene.attachChild(mPlayerCard);
		scene.attachChild(mBack);
	}

	/**
	 * Shows a random dealer card with the player card face down, and the pending win with what
	 * doubling it would give.
	 */
	public void deal() {
		mOpen = false;
		mDelay = 0;
		mDealerCard.setCurrentTileIndex(mRandom.nextInt(13));
		mPlayerCard.setVisible(false);
		mBack.setVisible(true);
		mActivity.getCardText().writeWin("" + mActivity.mWin);
		mActivity.getCardText().writeDouble("" + 2 * mActivity.mWin);
		mActivity.getCardFooter().write("DOUBLE OR TAKE");
	}

	/**
	 * Turns the player card: higher than the dealer doubles the win, lower loses it, equal keeps
	 * it. The next deal, or the way back after a loss, comes DELAY_TICKS ticks later.
	 */
	public void open() {
		if (mOpen) return;
		mOpen = true;
		int rank = mRandom.nextInt(13);
		mPlayerCard.setCurrentTileIndex(rank);
		mPlayerCard.setVisible(true);
		mBack.setVisible(false);
		if (rank > mDealerCard.getCurrentTileIndex()) {
			mActivity.mWin *= 2;
			mActivity.getCardFooter().write("YOU WIN");
		} else if (rank < mDealerCard.getCurrentTileIndex()) {
			mActivity.mWin = 0;
			mActivity.getCardFooter().write("YOU LOSE");
		} else {
			mActivity.getCardFooter().write("DRAW");
		}
		mActivity.getCardText().writeWin("" + mActivity.mWin);
		mDelay = DELAY_TICKS;
	}

	public void onTimer() {
		if (mDelay == 0 || --mDelay > 0) return;
		if (mActivity.mWin > 0) deal();
		else backToMain();
	}

	/**
	 * Makes the main scene current again with the header showing the credit and the pending win.
	 */
	void backToMain() {
		mDelay = 0;
		SceneManager.getInstance().setCurrentType(GameType.Main);
		mActivity.getText().writeCredit("" + mActivity.mCredit);
		mActivity.getText().writeWin("" + mActivity.mWin);
		mActivity.getButtons().setEnabled(Buttons.BTNType.Double, mActivity.mWin > 0);
	}
}
