package org.anddev.andengine.util;

/**
 * Stand-in for AndEngine's path: a fixed number of points, added in order.
 */
public class a_2 {
	private final float[] xs;
	private final float[] ys;
	private int count;

	public a_2(int length) {
		xs = new float[length];
		ys = new float[length];
	}

	/** adds the next point */
	public a_2 a(float x, float y) {
		xs[count] = x;
		ys[count] = y;
		count++;
		return this;
	}

	public float[] b() {
		return xs;
	}

	public float[] c() {
		return ys;
	}

	/** the number of points */
	public int d() {
		return count;
	}
}
