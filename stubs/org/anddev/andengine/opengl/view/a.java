package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's render surface view and engine: it draws nothing; while attached it
 * updates the scene on the main looper every 20 ms, running first what was queued for the update
 * thread, and it turns Android touches into scene touches.
 */
public class a extends View implements Runnable {
	private final org.anddev.andengine.entity.scene.a scene;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> queued = new ArrayList<Runnable>();
	private long lastUpdate;

	public a(Context context, org.anddev.andengine.entity.scene.a scene) {
		super(context);
		this.scene = scene;
	}

	/** runs the runnable at the next update */
	public void a(Runnable runnable) {
		synchronized (queued) {
			queued.add(runnable);
		}
	}

	@Override
	public void run() {
		ArrayList<Runnable> due;
		synchronized (queued) {
			due = new ArrayList<Runnable>(queued);
			queued.clear();
		}
		for (Runnable runnable : due) {
			runnable.run();
		}
		long now = SystemClock.uptimeMillis();
		scene.d((now - lastUpdate) / 1000f);
		lastUpdate = now;
		handler.postDelayed(this, 20);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		lastUpdate = SystemClock.uptimeMillis();
		handler.post(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Uses view coordinates as scene ones; AndEngine converts them through the camera.
		return scene.a(new org.anddev.andengine.c.a.a_2(event.getAction(), event.getX(), event.getY()));
	}
}
