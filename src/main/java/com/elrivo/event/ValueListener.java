/*
 * Callback taking the int that ValueNotifier.dispatchValue broadcasts.
 */
package com.elrivo.event;

public interface ValueListener{
	public void onValue(int value);
}
