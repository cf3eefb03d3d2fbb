package org.anddev.andengine.entity.c;

/**
 * Stand-in for AndEngine's sprite: an entity the size of its texture region, which can be a touch area.
 */
public class b extends org.anddev.andengine.entity.a.c {
	private final org.anddev.andengine.opengl.texture.b.d texture;

	public b(float x, float y, org.anddev.andengine.opengl.texture.b.d texture) {
		super(x, y);
		this.texture = texture;
	}

	/** a touch on this touch area; true when handled */
	public boolean a(org.anddev.andengine.c.a.a_2 event, float touchX, float touchY) {
		return false;
	}

	/** whether the scene point lies on the sprite */
	public boolean f(float px, float py) {
		// Ignores scale and rotation, unlike AndEngine.
		return px >= x && px < x + texture.width && py >= y && py < y + texture.height;
	}
}
