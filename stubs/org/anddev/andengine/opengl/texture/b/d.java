package org.anddev.andengine.opengl.texture.b;

/**
 * Stand-in for AndEngine's texture region: only its size, since nothing is drawn.
 */
public class d {
	public final int width;
	public final int height;

	public d(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
