/*
 * Robolectric tests of the double-up card game driven through the buttons. They check that Double
 * needs a win and that each opened card doubles, keeps or loses the win by its rank against the
 * dealer's. They also check that Start in the card scene pays the win exactly once.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtavex.nevadaslotmachinehd.Buttons.BTNType;

import java.util.List;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	@Test
	public void doubleWithoutWinDoesNothing() {
		NevadaSlotsActivity a = Game.start();
		Game.press(a, BTNType.Double);
		assertEquals(GameType.Main, SceneManager.getInstance().getCurrentType());
	}

	@Test
	public void openedCardDoublesKeepsOrLosesTheWin() {
		NevadaSlotsActivity a = Game.start();
		Game.win(a);
		Game.press(a, BTNType.Double);
		assertEquals(GameType.Cards, SceneManager.getInstance().getCurrentType());
		assertTrue(Game.texts(NevadaSlotsActivity.getScene()).containsAll(List.of("WIN " + a.mWin, "DOUBLE TO " + 2 * a.mWin, "DOUBLE OR TAKE")));
		// Runs at most 50 rounds and stops once a loss sets the win to 0.
		for (int i = 0; i < 50 && a.mWin > 0; i++) {
			int win = a.mWin;
			Game.press(a, BTNType.Double);
			List<TiledSprite> cards = Game.tiles(NevadaSlotsActivity.getScene());
			// The first two TiledSprites in the card scene are the dealer and player cards, in
			// Deck's attach order.
			int dealer = cards.get(0).getCurrentTileIndex(), player = cards.get(1).getCurrentTileIndex();
			assertEquals(player > dealer ? 2 * win : player < dealer ? 0 : win, a.mWin);
			// 1.5 s covers the ten 0.1 s ticks after which Deck deals again or returns to the main
			// scene.
			Game.idle(1500);
			assertEquals(a.mWin > 0 ? GameType.Cards : GameType.Main, SceneManager.getInstance().getCurrentType());
		}
		assertTrue(Game.texts(NevadaSlotsActivity.getScene()).contains("WIN 0"));
	}

	@Test
	public void startInCardsTakesTheWinOnce() {
		NevadaSlotsActivity a = Game.start();
		Game.win(a);
		int credit = a.mCredit, win = a.mWin;
		Game.press(a, BTNType.Double);
		// Bet is disabled in the card scene, so the bet per line stays at 1.
		Game.press(a, BTNType.Bet);
		assertEquals(1, a.mBetPerLine);
		Game.press(a, BTNType.Start);
		assertEquals(GameType.Main, SceneManager.getInstance().getCurrentType());
		assertEquals(credit + win, a.mCredit);
		// The second Start spins and charges the total bet, which shows the win was not paid a
		// second time.
		Game.press(a, BTNType.Start);
		assertEquals(credit + win - a.mTotalBet, a.mCredit);
	}
}
