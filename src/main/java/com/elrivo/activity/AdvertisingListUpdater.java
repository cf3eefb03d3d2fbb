/*
 * Replaces the advertising screen's items in place by clearing and refilling the same list object,
 * then calls notifyDataSetChanged so the adapter redraws.
 */
package com.elrivo.activity;

import java.util.List;

class AdvertisingListUpdater implements Runnable {
	final ActivityAdvertising owner;
	
	private final List items;
	
	AdvertisingListUpdater(ActivityAdvertising owner, List items) {
		this.owner = owner;
		this.items = items;
	}
	
	@Override
	public void run() {
		owner.items.clear();
		owner.items.addAll(items);
		
		owner.adapter.notifyDataSetChanged();
	}
}
