package cn.domob.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Domob's ad view: it serves no ad, and tells its listener so.
 */
public class DomobAdView extends View {
	public DomobAdView(Context context) {
		super(context);
	}

	/** sets the listener, which then hears that no ad arrived */
	public void a(final ch listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.b(DomobAdView.this);
			}
		});
	}
}
