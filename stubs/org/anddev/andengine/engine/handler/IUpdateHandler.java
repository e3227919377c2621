// Stand-in for AndEngine's IUpdateHandler: something an entity runs on each update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float secondsElapsed);

	void reset();
}
