package com.telvivo.grid.gestureimageview;

/**
 * An animation for {@link GestureImageView} that will make the view "fly" using
 * given starting velocity and friction factor. When the animation nears
 * completion it notifies its listener.
 */
public class FlingAnimation implements Animation {

	private float velocityX, velocityY;
	private float factor = 0.95f;
	private float threshold = 10f;
	private FlingAnimationListener listener;

	public void setFactor(float factor) {
		this.factor = factor;
	}

	public void setListener(FlingAnimationListener listener) {
		this.listener = listener;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	@Override
	public boolean update(GestureImageView view, long millisElapsed) {
		// At 1000 px/s, a 16 ms step moves 16 px.
		float seconds = millisElapsed / 1000.0f;
		float dx = velocityX * seconds;
		float dy = velocityY * seconds;
		// The decay is applied per step, not per second. With factor 0.95, ten steps take 1000
		// down to about 599.
		velocityX = velocityX * factor;
		velocityY = velocityY * factor;
		// Both axes must stay above threshold. A fling of 500, 5 stops after the first step.
		boolean cont = Math.abs(velocityX) > threshold && Math.abs(velocityY) > threshold;

		if (listener != null) {
			listener.onMove(dx, dy);
			if (!cont)
				listener.onComplete();
		}

		return cont;
	}

}
