/*
 * No-argument callback that RefreshNotifier.dispatchRefresh invokes on each registered listener.
 */
package com.elrivo.event;

public interface RefreshListener{
	public void onRefresh();
}
