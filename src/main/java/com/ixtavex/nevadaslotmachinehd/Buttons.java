/*
 * Builds a row of four touchable buttons and turns a released touch into a game action. Each
 * button is three sprites at one spot, and show() keeps exactly one of them visible. addButton
 * must run for every button before attachTo, which adds the sprites to a scene and registers the
 * normal sprite as the touch area. onButtonTouched asks the SceneManager for the current game type
 * and routes the action to onMainButton or onCardsButton. Main-scene actions change the activity's
 * credit, win, bet and line fields and rewrite the header to match.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.content.Context;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * The four buttons of the button panel. A touch shows the pressed sprite on DOWN and acts on UP,
 * by the current game type. A disabled button shows its disabled sprite and does nothing.
 */
public class Buttons {

	public enum BTNType {
		Start, Double, Bet, Lines
	}

	private final ArrayList<Button> mButtons = new ArrayList<Button>();
	/**
	 * Taken from the context of the most recent addButton call; every button action reads and
	 * changes game state through it.
	 */
	private NevadaSlotsActivity mActivity;

	private class Button {
		BTNType type;
		Sprite normal;
		Sprite pressed;
		Sprite disabled;
		boolean enabled = true;

		void show(Sprite sprite) {
			normal.setVisible(sprite == normal);
			pressed.setVisible(sprite == pressed);
			disabled.setVisible(sprite == disabled);
		}
	}

	public void addButton(int index, BTNType type, BitmapTextureAtlas atlas, Context context, String normal, String pressed, String disabled) {
		mActivity = (NevadaSlotsActivity) context;
		final Button button = new Button();
		button.type = type;
		// Buttons sit 118 px apart from x = 8, so index 2 is at x 244. Each button uses its own
		// 128 px wide atlas column, with the normal, pressed and disabled images at y 0, 85 and
		// 170.
		float x = 8 + index * 118;
		// Only the normal sprite handles touches, and attachTo registers only this one; the
		// pressed and disabled sprites are just drawn at the same place.
		button.normal = new Sprite(x, 589, BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, normal, index * 128, 0)) {
			@Override
			public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
				return onButtonTouched(button, event);
			}
		};
		button.pressed = new Sprite(x, 589, BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, pressed, index * 128, 85));
		button.disabled = new Sprite(x, 589, BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, disabled, index * 128, 170));
		button.show(button.normal);
		mButtons.add(button);
	}

	public void attachTo(Scene scene) {
		for (Button button : mButtons) {
			scene.attachChild(button.normal);
			scene.attachChild(button.pressed);
			scene.attachChild(button.disabled);
			scene.registerTouchArea(button.normal);
		}
	}

	public void setEnabled(BTNType type, boolean enabled) {
		for (Button button : mButtons) {
			if (button.type == type) {
				button.enabled = enabled;
				button.show(enabled ? button.normal : button.disabled);
			}
		}
	}

	private boolean onButtonTouched(Button button, TouchEvent event) {
		// A disabled button returns false, leaving the touch unhandled.
		if (!button.enabled) return false;
		if (event.getAction() == TouchEvent.ACTION_DOWN) {
			button.show(button.pressed);
		} else if (event.getAction() == TouchEvent.ACTION_UP) {
			button.show(button.normal);
			// The same BTNType means different things per scene: in the card game Double turns a
			// card and Start takes the win.
			if (SceneManager.getInstance().getCurrentType() == GameType.Cards) onCardsButton(button.type);
			else onMainButton(button.type);
		}
		return true;
	}

	private void onMainButton(BTNType type) {
		NevadaSlotsActivity a = mActivity;
		HeaderText text = a.getText();
		switch (type) {
		case Start:
			// Start does nothing while the reels spin. A pending win is collected first, so a new
			// spin starts only when mWin is 0.
			if (a.getReels().isSpinning()) return;
			if (a.mWin > 0) {
				a.takePrize();
				text.writeCredit("" + a.mCredit);
				text.writeWin("0");
				setEnabled(BTNType.Double, false);
			} else {
				a.payCredit();
				text.writeCredit("" + a.mCredit);
				// All four buttons stay disabled during the spin. Reels.onTimer enables them again
				// when the last reel stops, and Double only on a win.
				for (BTNType t : BTNType.values()) setEnabled(t, false);
				a.getSManager().playSpin();
				a.getReels().spin();
			}
			break;
		case Double:
			// The double-up game opens only when there is a win to risk.
			if (a.mWin > 0) {
				SceneManager.getInstance().setCurrentType(GameType.Cards);
				a.getDeck().deal();
			}
			break;
		case Bet:
			if (a.getReels().isSpinning()) return;
			// Bet per line cycles from 1 to 10: 3 % 10 + 1 gives 4, and 10 % 10 + 1 gives 1.
			a.mBetPerLine = a.mBetPerLine % 10 + 1;
			a.mTotalBet = a.mBetPerLine * a.mLinePlay;
			text.writeBetPerLine("" + a.mBetPerLine);
			text.writeTotalBet("" + a.mTotalBet);
			break;
		case Lines:
			if (a.getReels().isSpinning()) return;
			// Lines cycle from 1 to 5 (5 becomes 1), and selectLines then shows only that many
			// payline sprites.
			a.mLinePlay = a.mLinePlay % 5 + 1;
			a.mTotalBet = a.mBetPerLine * a.mLinePlay;
			a.getLines().selectLines(a.mLinePlay);
			text.writeLinePlay("" + a.mLinePlay);
			text.writeTotalBet("" + a.mTotalBet);
			break;
		}
	}

	private void onCardsButton(BTNType type) {
		if (type == BTNType.Double) {
			mActivity.getDeck().open();
		} else if (type == BTNType.Start) {
			// The win is taken before backToMain, so the header it writes already shows the raised
			// credit.
			mActivity.takePrize();
			mActivity.getDeck().backToMain();
		}
	}
}
