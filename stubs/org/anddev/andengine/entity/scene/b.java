package org.anddev.andengine.entity.scene;

/**
 * Stand-in for AndEngine's scene touch listener: told of touches no touch area took.
 */
public interface b {
	boolean a(a scene, org.anddev.andengine.c.a.a_2 event);
}
