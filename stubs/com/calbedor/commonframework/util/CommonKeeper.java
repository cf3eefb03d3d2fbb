package com.calbedor.commonframework.util;

import android.content.Context;

/**
 * Stand-in for the maker's native-backed keeper of the app's context.
 */
public class CommonKeeper {
	private static CommonKeeper instance;

	public static synchronized CommonKeeper getInstance(Context context) {
		if (instance == null) {
			instance = new CommonKeeper();
		}
		return instance;
	}
}
