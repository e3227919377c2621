// Stand-in for AndEngine's TimerHandler: adds up elapsed seconds and calls back each period.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mPassed;

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		mSeconds = seconds;
		mAutoReset = autoReset;
		mCallback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mPassed) return;
		mElapsed += secondsElapsed;
		if (mElapsed >= mSeconds) {
			// At most one callback per update here; AndEngine's auto-reset calls back once per
			// elapsed period.
			if (mAutoReset) {
				mElapsed -= mSeconds;
			} else {
				mPassed = true;
			}
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mPassed = false;
	}
}
