package org.anddev.andengine.entity.a.a;

/**
 * Stand-in for AndEngine's scale modifier; inert, since nothing is drawn.
 */
public class f implements org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c> {
	public f(float duration, float fromScale, float toScale) {
	}

	@Override
	public boolean a(float seconds, org.anddev.andengine.entity.a.c entity) {
		// Never scales or finishes, unlike AndEngine's scale modifier.
		return false;
	}
}
