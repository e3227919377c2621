// Stand-in for AndEngine's Scene: no rendering; the root entity that hands touches to its areas or listener.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene scene, TouchEvent event);
	}

	public interface ITouchArea {
		boolean contains(float x, float y);

		boolean onAreaTouched(TouchEvent event, float localX, float localY);
	}

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mListener;

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		mListener = listener;
	}

	public void registerTouchArea(ITouchArea area) {
		mTouchAreas.add(area);
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			ITouchArea area = mTouchAreas.get(i);
			if (!area.contains(event.getX(), event.getY())) continue;
			float localX = event.getX();
			float localY = event.getY();
			// Local coordinates here subtract only the area's own position, whereas AndEngine
			// converts through the full transform, including parents, scale and rotation.
			if (area instanceof Entity) {
				localX -= ((Entity) area).getX();
				localY -= ((Entity) area).getY();
			}
			if (area.onAreaTouched(event, localX, localY)) return true;
		}
		return mListener != null && mListener.onSceneTouchEvent(this, event);
	}
}
