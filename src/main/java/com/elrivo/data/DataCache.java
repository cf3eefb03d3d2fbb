/*
 * Holds one process-wide list of string-keyed maps. setItems replaces the list's contents while
 * locked on that list, then calls the single registered listener. getItems returns the held list
 * object itself, not a copy.
 */
package com.elrivo.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataCache {
	private static DataCache instance = null;
	/**
	 * Static, so the list belongs to the class and is created once, by the private constructor
	 * that getInstance runs on first use.
	 */
	private static List<Map<String, Object>> items;
	private DataListener callback;

	private DataCache() {
		items = new ArrayList<Map<String, Object>>();
	}

	public static synchronized DataCache getInstance() {
		if (instance == null)
			instance = new DataCache();
		return instance;
	}
	
	public void setCallback(DataListener callback) {
		this.callback = callback;
	}

	public void setItems(List<Map<String, Object>> items) {
		synchronized (DataCache.items) {
			DataCache.items.clear();
			DataCache.items.addAll(items);
			
			// The listener gets the argument list rather than the cache's own list, and it runs
			// while the lock is still held.
			if (callback != null)
				callback.onDataChanged(items);
		}
	}

	public List<Map<String, Object>> getItems() {
		synchronized (DataCache.items) {
			return items;
		}
	}
}
