package org.anddev.andengine.entity.a.a;

/**
 * Stand-in for AndEngine's modifier listener: told when a modifier finishes.
 */
public interface h {
	void a(org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c> modifier, org.anddev.andengine.entity.a.c entity);
}
