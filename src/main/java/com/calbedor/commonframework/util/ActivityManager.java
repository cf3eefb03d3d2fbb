/*
 * Application subclass that publishes itself through a static accessor once the platform runs its
 * onCreate.
 */
package com.calbedor.commonframework.util;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class ActivityManager extends Application
{
	private static ActivityManager instance;
	private List<Activity> activities = new LinkedList<Activity>();
	
	public static ActivityManager getInstance()
	{
		// Returns null until onCreate has run.
		return instance;
	}
	
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}
	
}
