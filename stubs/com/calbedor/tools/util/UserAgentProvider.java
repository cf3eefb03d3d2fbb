package com.calbedor.tools.util;

import android.os.Build;

/**
 * Replacement for the maker's user agent helper (com.calbedor.tools): names the device and system.
 */
public class UserAgentProvider {
	public String getUserAgent() {
		return "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
	}
}
