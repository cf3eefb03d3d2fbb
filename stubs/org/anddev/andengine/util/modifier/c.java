package org.anddev.andengine.util.modifier;

/**
 * Stand-in for AndEngine's modifier: steps an item over time.
 */
public interface c<T> {
	/** advances the modifier by the seconds elapsed; true once it has finished */
	boolean a(float seconds, T item);
}
