/*
 * Runs GestureImageView animations on a separate thread: play stores an Animation and activates
 * it, and run calls update with the milliseconds since the last frame, redraws the view, then
 * waits up to 32 ms for the draw. When update returns false, cancel is called or the wait is
 * interrupted, the thread blocks until activate or finish wakes it.
 */
package com.telvivo.grid.gestureimageview;

/**
 * Used internally by {@link GestureImageView} for animation
 */
public class Animator extends Thread {

	private Animation animation;
	private GestureImageView view;
	private boolean running = false;
	private boolean active = false;
	private long lastTime = -1;

	public Animator(GestureImageView view, String name) {
		super(name);
		this.view = view;
	}

	public synchronized void activate() {
		// Resetting lastTime makes the first update measure time from activation.
		lastTime = System.currentTimeMillis();
		active = true;
		notifyAll();		
	}

	public void cancel() {
		active = false;
	}

	public synchronized void finish() {
		running = false;
		active = false;
		notifyAll();
	}

	public void play(Animation anim) {
		if (active)
			cancel();
		animation = anim;
		activate();
	}

	@Override
	public void run() {
		running = true;
		while (running) {

			while (active && animation != null) {
				long time = System.currentTimeMillis();
				long millis = time - lastTime;
				active = animation.update(view, millis);
				view.redraw();
				lastTime = time;		

				while (active) {
					try {
						if (view.waitForDraw(32))
							break;
					} catch (InterruptedException e) {
						active = false;
					}
				}
			}

			// The thread idles here until activate or finish calls notifyAll, unless an activation
			// already came after the loop above ended.
			synchronized (this) {
				if (running && (!active || animation == null)) {
					try {
						wait();
					} catch (InterruptedException e) {}
				}
			}
		}

	}

}
