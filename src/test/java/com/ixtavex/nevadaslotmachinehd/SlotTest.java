/*
 * Tests the slot rules through the activity. Each spin charges the total bet and pays what
 * Lines.getWin computes for the shown grid, and Start collects a pending win before any new spin.
 * Bet and Lines cycle and keep the total bet in step, and presses during a spin change nothing.
 * Line payouts are checked on hand-built grids, and payCredit refills low credit.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtavex.nevadaslotmachinehd.Buttons.BTNType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotTest {

	@Test
	public void spinPaysWhatTheReelsShowAndStartCollectsOnce() {
		NevadaSlotsActivity a = Game.start();
		// Four Lines presses from the start take the line count from 1 to 5.
		for (int i = 0; i < 4; i++) Game.press(a, BTNType.Lines);
		for (int i = 0; i < 300 && a.mWin == 0; i++) {
			int credit = a.mCredit;
			Game.spin(a);
			// Every spin takes exactly mTotalBet from credit, whatever it then wins.
			assertEquals(credit - a.mTotalBet, a.mCredit);
			assertEquals(a.getLines().getWin(Game.shown(a), a.mLinePlay, a.mBetPerLine), a.mWin);
			Game.idle(5000);
		}
		int credit = a.mCredit, win = a.mWin;
		assertTrue(win > 0);
		// With a win pending, Start moves it into credit and charges no bet.
		Game.press(a, BTNType.Start);
		assertEquals(credit + win, a.mCredit);
		assertEquals(0, a.mWin);
		assertTrue(Game.texts(NevadaSlotsActivity.getScene()).contains("WIN 0"));
		Game.press(a, BTNType.Start);
		assertEquals(credit + win - a.mTotalBet, a.mCredit);
	}

	@Test
	public void betAndLinesCycleKeepTotalAndWaitForTheReels() {
		NevadaSlotsActivity a = Game.start();
		for (int i = 1; i <= 10; i++) {
			Game.press(a, BTNType.Bet);
			// The bet per line runs 2, 3, ..., 10 and wraps to 1 on the tenth press, following i %
			// 10 + 1.
			assertEquals(i % 10 + 1, a.mBetPerLine);
			assertEquals(a.mBetPerLine, a.mTotalBet);
		}
		// An eleventh press leaves the bet per line at 2 for the lines checks.
		Game.press(a, BTNType.Bet);
		for (int i = 1; i <= 5; i++) {
			Game.press(a, BTNType.Lines);
			assertEquals(i % 5 + 1, a.mLinePlay);
			// The total bet is bet per line times lines, here 2 x lines.
			assertEquals(2 * a.mLinePlay, a.mTotalBet);
			// Only the first mLinePlay children of Lines are visible.
			for (int k = 0; k < 5; k++) assertEquals(k < a.mLinePlay, a.getLines().getChild(k).isVisible());
		}
		assertTrue(Game.texts(NevadaSlotsActivity.getScene()).containsAll(java.util.List.of("BET 2", "BET/LINE 2", "LINES 1")));
		Game.press(a, BTNType.Start);
		assertTrue(a.getReels().isSpinning());
		// These presses come while the reels spin, so bet and lines must not change.
		Game.press(a, BTNType.Bet);
		Game.press(a, BTNType.Lines);
		assertEquals(2, a.mBetPerLine);
		assertEquals(1, a.mLinePlay);
	}

	/** A grid with no line win: reels alternate symbols 0..2 and 3..5. */
	private static int[][] grid() {
		int[][] g = new int[5][3];
		// Even reels show 0, 1, 2 and odd reels show 3, 4, 5. Neighbouring reels therefore never
		// share a symbol, and no line can match.
		for (int r = 0; r < 5; r++) for (int row = 0; row < 3; row++) g[r][row] = r % 2 * 3 + row;
		return g;
	}

	@Test
	public void getWinRules() {
		Lines lines = Game.start().getLines();
		int[][] g = grid();
		assertEquals(0, lines.getWin(g, 5, 1));
		for (int r = 0; r < 3; r++) g[r][1] = 6;
		assertEquals(7 * 5, lines.getWin(g, 1, 1));
		g[3][1] = 6;
		assertEquals(7 * 20 * 3, lines.getWin(g, 1, 3));
		g[4][1] = 6;
		assertEquals(7 * 100, lines.getWin(g, 1, 1));
		g[2][1] = 5;
		assertEquals(0, lines.getWin(g, 1, 1));
		g = grid();
		for (int r = 0; r < 5; r++) g[r][1] = Reels.BONUS;
		// Five bonus symbols on a line give no line win.
		assertEquals(0, lines.getWin(g, 5, 1));
		g = grid();
		int[] vShape = { 2, 1, 0, 1, 2 };
		// Symbol 0 along rows 2, 1, 0, 1, 2 pays 100 only when 5 lines play, so that shape is the
		// fifth line.
		for (int r = 0; r < 5; r++) g[r][vShape[r]] = 0;
		assertEquals(0, lines.getWin(g, 4, 1));
		assertEquals(100, lines.getWin(g, 5, 1));
	}

	@Test
	public void payCreditTopsUpBelowFive() {
		NevadaSlotsActivity a = Game.start();
		a.mTotalBet = 3;
		// From credit 8 with a bet of 3, the first call gives 5 and the second gives
		// INITIAL_CREDIT.
		a.mCredit = 8;
		a.payCredit();
		assertEquals(5, a.mCredit);
		a.payCredit();
		assertEquals(NevadaSlotsActivity.INITIAL_CREDIT, a.mCredit);
	}
}
