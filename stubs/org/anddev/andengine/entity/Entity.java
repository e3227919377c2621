// Stand-in for AndEngine's Entity: no rendering; keeps children, position, visibility and update handlers.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class Entity {

	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private boolean mVisible = true;
	private float mX;
	private float mY;

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	/**
	 * No parent is set, so a child can be attached twice; AndEngine sets the parent and rejects a
	 * child that already has one.
	 */
	public void attachChild(Entity child) {
		mChildren.add(child);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChild(int index) {
		return mChildren.get(index);
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		mUpdateHandlers.add(handler);
	}

	public void onUpdate(float secondsElapsed) {
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(secondsElapsed);
		}
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(secondsElapsed);
		}
	}
}
