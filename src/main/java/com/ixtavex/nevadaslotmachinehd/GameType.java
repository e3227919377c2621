/*
 * Names the three scenes; SceneManager keys its scenes and timers by these values.
 */
package com.ixtavex.nevadaslotmachinehd;

public enum GameType {
	Main, Cards, Roulette
}
