/*
 * Test helpers that play NevadaSlotsActivity under Robolectric by touch and by looper time. A test
 * starts the activity, then presses buttons, which become DOWN/UP touch events on the render view,
 * and calls idle to advance the main looper, where the engine's handler runs its 20 ms scene
 * updates. spin and win build on these into bounded loops, so a test that never reaches the state
 * it wants ends in failed assertions rather than hanging. Other helpers read state back from the
 * entity tree: the reel tiles, all tiled sprites, or all changeable texts.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.robolectric.Robolectric;

/** Plays the game as a player would: taps on the render view, time on the main looper. */
final class Game {

	static NevadaSlotsActivity start() {
		return Robolectric.buildActivity(NevadaSlotsActivity.class).setup().get();
	}

	static void offline(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clears the network info for both mobile and wifi, so the activity finds no connection of
		// either type.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
	}

	static void idle(long millis) {
		// Moves the looper clock forward and runs every message that falls due, including the
		// engine's 20 ms ticks, so idle(100) gives about five scene updates.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A tap at camera coordinates (480 x 800), scaled to the render view. */
	static void tap(NevadaSlotsActivity activity, float x, float y) {
		View view = activity.findViewById(R.id.game_rendersurfaceview);
		// Scales camera coordinates to view pixels, and the engine scales them back. For example,
		// on a 240 x 400 view, camera point (480, 800) maps to (240, 400).
		float vx = x * view.getWidth() / 480, vy = y * view.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// DOWN then UP at the same time and place makes a single tap.
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, vx, vy, 0));
		}
	}

	static void press(NevadaSlotsActivity activity, Buttons.BTNType button) {
		// Buttons lie in a row at y 629, each 118 apart, so the button with ordinal n is tapped at
		// x 64 + 118n (64, 182, 300, ...). This relies on BTNType's declaration order matching the
		// row from left to right.
		tap(activity, 8 + button.ordinal() * 118 + 56, 629);
	}

	/** Start (after taking a pending win), then time until the reels stop. */
	static void spin(NevadaSlotsActivity activity) {
		// With a win pending, a Start press only collects it (see SlotTest), so a second press is
		// needed to spin.
		if (activity.mWin > 0) press(activity, Buttons.BTNType.Start);
		press(activity, Buttons.BTNType.Start);
		// Waits at most 100 x 100 ms, which is 10 s of looper time, for the reels to stop.
		for (int i = 0; i < 100 && activity.getReels().isSpinning(); i++) idle(100);
	}

	/** Spins until a spin wins, and lets a bonus roulette end. */
	static void win(NevadaSlotsActivity activity) {
		// Tries at most 300 spins. The 5 s idle after each one lets a bonus roulette finish before
		// mWin is checked again.
		for (int i = 0; i < 300 && activity.mWin == 0; i++) {
			spin(activity);
			idle(5000);
		}
	}

	/** The symbols the reels show, [reel][row]. */
	static int[][] shown(NevadaSlotsActivity activity) {
		int[][] symbols = new int[5][3];
		// Child i of the reels is read as reel i / 3, row i % 3, so child 7 is reel 2, row 1. The
		// first 15 children must be TiledSprites in that order.
		for (int i = 0; i < 15; i++) symbols[i / 3][i % 3] = ((TiledSprite) activity.getReels().getChild(i)).getCurrentTileIndex();
		return symbols;
	}

	static List<TiledSprite> tiles(Entity entity) {
		List<TiledSprite> tiles = new ArrayList<TiledSprite>();
		if (entity instanceof TiledSprite) tiles.add((TiledSprite) entity);
		// Walks depth-first, putting a parent ahead of its children.
		for (int i = 0; i < entity.getChildCount(); i++) tiles.addAll(tiles(entity.getChild(i)));
		return tiles;
	}

	static List<String> texts(Entity entity) {
		List<String> texts = new ArrayList<String>();
		if (entity instanceof ChangeableText) texts.add(((ChangeableText) entity).getText());
		for (int i = 0; i < entity.getChildCount(); i++) texts.addAll(texts(entity.getChild(i)));
		return texts;
	}
}
