/*
 * Resolves the settings width file path against the application context held by ActivityManager's
 * static instance.
 */
package com.calbedor.commonframework.util;

import com.calbedor.tools.util.PathUtils;

public class ForJniGetScreenDataFileName
{
	public static String getScreenWidthFileName()
	{
		return PathUtils.getFullPath(ActivityManager.getInstance().getApplicationContext(), "/files/settings" + "/" + "width.dat");
	}
}
