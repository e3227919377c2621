// Stand-in for AndEngine's RenderSurfaceView: a plain view (nothing is drawn) that passes touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRenderer(Engine engine) {
		mEngine = engine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mEngine.onTouch(this, event);
		return true;
	}
}
