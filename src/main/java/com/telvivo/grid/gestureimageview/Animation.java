package com.telvivo.grid.gestureimageview;

/**
 * Animator calls this once per frame, and millisElapsed is the time since the previous call.
 */
public interface Animation {

	/**
	 * @return true if the animation should continue, or false if it is complete
	 */
	boolean update(GestureImageView view, long millisElapsed);

}
