package com.calbedor.tools.util;

import android.util.Log;

/**
 * Replacement for the maker's logger (com.calbedor.tools): logs to Android's log while enabled.
 */
public class Logger {
	public static boolean enabled = true;

	public static void log(String tag, String message) {
		if (enabled) {
			Log.d(tag, String.valueOf(message));
		}
	}
}
