/*
 * Callback with no arguments that DoneNotifier.dispatchDone calls on every listener it holds.
 */
package com.elrivo.event;

public interface DoneListener{
	public void onDone();
}
