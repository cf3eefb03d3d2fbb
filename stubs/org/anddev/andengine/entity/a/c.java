package org.anddev.andengine.entity.a;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's entity: a position and the modifiers that step it. Nothing is drawn,
 * so scale and alpha are not kept.
 */
public class c {
	protected float x;
	protected float y;
	private final ArrayList<org.anddev.andengine.util.modifier.c<c>> modifiers = new ArrayList<org.anddev.andengine.util.modifier.c<c>>();

	public c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** registers a modifier */
	public void a(org.anddev.andengine.util.modifier.c<c> modifier) {
		modifiers.add(modifier);
	}

	/** unregisters a modifier */
	public void b(org.anddev.andengine.util.modifier.c<c> modifier) {
		modifiers.remove(modifier);
	}

	/** sets the alpha */
	public void b(float alpha) {
	}

	/** sets the position */
	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** sets the scale */
	public void e(float scaleX, float scaleY) {
	}

	/** one update: steps each modifier, dropping those that finish */
	public void d(float seconds) {
		for (org.anddev.andengine.util.modifier.c<c> modifier : new ArrayList<org.anddev.andengine.util.modifier.c<c>>(modifiers)) {
			if (modifier.a(seconds, this)) {
				modifiers.remove(modifier);
			}
		}
	}
}
