package org.anddev.andengine.c.a;

/**
 * Stand-in for AndEngine's touch event: the action and the scene coordinates of one touch.
 */
public class a_2 {
	private final int action;
	private final float x;
	private final float y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/** the MotionEvent action */
	public int e() {
		return action;
	}

	/** scene x */
	public float b() {
		return x;
	}

	/** scene y */
	public float c() {
		return y;
	}
}
