/*
 * Records the x and y velocities of the latest fling for later reading through its getters;
 * onFling returns true so the gesture detector counts the fling as handled.
 */
package com.telvivo.grid.gestureimageview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Stores velocity information for use with animation.
 */
public class FlingListener extends GestureDetector.SimpleOnGestureListener {

	private float velocityX, velocityY;

	public float getVelocityX() {
		return velocityX;
	}

	public float getVelocityY() {
		return velocityY;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		return true;
	}

}
