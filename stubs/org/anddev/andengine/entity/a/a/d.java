package org.anddev.andengine.entity.a.a;

/**
 * Stand-in for AndEngine's loop modifier; inert, since nothing is drawn.
 */
public class d implements org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c> {
	public d(h listener, int loopCount, Object loopListener,
			org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c> modifier) {
	}

	@Override
	public boolean a(float seconds, org.anddev.andengine.entity.a.c entity) {
		// Never loops, finishes or calls its listener, unlike AndEngine.
		return false;
	}
}
