package com.calbedor.tools.util;

import android.content.Context;

/**
 * Replacement for the maker's path helper (com.calbedor.tools): paths under the app's data folder.
 */
public class PathUtils {
	public static String getFullPath(Context context, String path) {
		return context.getApplicationInfo().dataDir + path;
	}
}
