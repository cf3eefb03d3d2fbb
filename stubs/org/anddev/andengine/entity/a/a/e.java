package org.anddev.andengine.entity.a.a;

/**
 * Stand-in for AndEngine's path modifier listener: told of each point reached.
 */
public interface e {
	void a(a_2 modifier, org.anddev.andengine.entity.a.c entity, int index);
}
