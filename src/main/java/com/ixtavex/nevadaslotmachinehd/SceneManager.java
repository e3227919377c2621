/*
 * One shared instance maps each GameType to its Scene and tracks which one is current.
 * getInstance(activity) must be called first, since the no-argument getInstance returns null until
 * then. createScene must run for a type before initSceneTimer or setCurrentType use it.
 * initSceneTimer attaches that scene's buttons or cards and registers a repeating timer that calls
 * onTimer on the Reels, the Deck or the RouletteReels.
 */
package com.ixtavex.nevadaslotmachinehd;

import java.util.EnumMap;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Holds the three scenes and which one is current. Each scene gets one 0.1 s timer that drives
 * its game.
 */
public class SceneManager {

	private static SceneManager instance;

	private NevadaSlotsActivity mActivity;
	private final EnumMap<GameType, Scene> mScenes = new EnumMap<GameType, Scene>(GameType.class);
	private GameType mCurrentType;

	public static SceneManager getInstance(NevadaSlotsActivity activity) {
		if (instance == null) instance = new SceneManager();
		// The activity is replaced on every call, so the instance refers to the latest one.
		instance.mActivity = activity;
		return instance;
	}

	public static SceneManager getInstance() {
		return instance;
	}

	public Scene createScene(GameType type) {
		Scene scene = new Scene();
		// Every scene also passes its touches to the activity.
		scene.setOnSceneTouchListener(mActivity);
		mScenes.put(type, scene);
		return scene;
	}

	public Scene getScene(GameType type) {
		return mScenes.get(type);
	}

	public Scene getCurrentScene() {
		return mScenes.get(mCurrentType);
	}

	public GameType getCurrentType() {
		return mCurrentType;
	}

	public void setCurrentType(GameType type) {
		mCurrentType = type;
		// With no engine yet, only the type is recorded.
		if (mActivity.getEngine() != null) mActivity.getEngine().setScene(getScene(type));
	}

	public void initSceneTimer(final GameType type) {
		Scene scene = getScene(type);
		if (type == GameType.Main) {
			mActivity.getButtons().attachTo(scene);
		} else if (type == GameType.Cards) {
			mActivity.getDeck().attachTo(scene);
			mActivity.getCardsButtons().attachTo(scene);
			// The card scene has its own Buttons set, with Bet and Lines disabled so only Start
			// and Double act.
			mActivity.getCardsButtons().setEnabled(Buttons.BTNType.Bet, false);
			mActivity.getCardsButtons().setEnabled(Buttons.BTNType.Lines, false);
		}
		// The timer repeats every 0.1 s; any type other than Main or Cards drives the roulette.
		scene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (type == GameType.Main) mActivity.getReels().onTimer();
				else if (type == GameType.Cards) mActivity.getDeck().onTimer();
				else mActivity.getRouletteReels().onTimer();
			}
		}));
	}
}
