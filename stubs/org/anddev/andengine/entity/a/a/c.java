package org.anddev.andengine.entity.a.a;

/**
 * Stand-in for AndEngine's sequence modifier; inert, since nothing is drawn.
 */
public class c implements org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c> {
	public c(org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c>... modifiers) {
	}

	@Override
	public boolean a(float seconds, org.anddev.andengine.entity.a.c entity) {
		// Never finishes or runs its modifiers, unlike AndEngine's sequence.
		return false;
	}
}
