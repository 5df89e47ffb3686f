package com.telvivo.grid.gestureimageview;

/**
 * Used with {@link FlingAnimation} to respond to move or completion events.
 */
public interface FlingAnimationListener {

	/**
	 * Called upon movement caused by animation.
	 *
	 * @param dx
	 *            The difference in x position since last update.
	 * @param dy
	 *            The difference in y position since last update.
	 */
	void onMove(float dx, float dy);

	/**
	 * Called when the animation has completed.
	 */
	void onComplete();

}
