package com.calbedor.commonframework.util;

import android.os.Handler;

/**
 * Stand-in for the maker's native-backed self-update task; MessageSinkImpl sends to its handler.
 * The update itself is native and does nothing here.
 */
public class UpdateRunnable implements Runnable {
	Handler handler;

	@Override
	public void run() {
	}
}
