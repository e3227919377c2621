/*
 * Spins until at least three bonus symbols show, checking after every spin that the scene is the
 * roulette exactly when they do. It then lets the roulette run out and checks what it adds to the
 * win and to the win text.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouletteTest {

	@Test
	public void threeBonusSymbolsStartTheRouletteThatAddsToTheWin() {
		NevadaSlotsActivity a = Game.start();
		int bonus = 0;
		// Tries at most 200 spins.
		for (int i = 0; i < 200 && bonus < 3; i++) {
			Game.spin(a);
			bonus = 0;
			for (int[] reel : Game.shown(a)) for (int symbol : reel) if (symbol == Reels.BONUS) bonus++;
			assertEquals(bonus >= 3 ? GameType.Roulette : GameType.Main, SceneManager.getInstance().getCurrentType());
		}
		int win = a.mWin;
		Game.idle(5000);
		assertEquals(GameType.Main, SceneManager.getInstance().getCurrentType());
		int k = ((TiledSprite) a.getRouletteReels().getChild(0)).getCurrentTileIndex();
		// The roulette adds (k + 1) x 5 x total bet, where k is the first roulette reel's tile.
		// For example, tile 2 with a total bet of 3 adds 45.
		assertEquals(win + (k + 1) * 5 * a.mTotalBet, a.mWin);
		assertTrue(Game.texts(NevadaSlotsActivity.getScene()).contains("WIN " + a.mWin));
	}
}
