package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's scene: its layers, its touch areas and its touch listener.
 */
public class a {
	private final org.anddev.andengine.entity.layer.c[] layers;
	private final ArrayList<org.anddev.andengine.entity.c.b> touchAreas = new ArrayList<org.anddev.andengine.entity.c.b>();
	private b touchListener;

	public a(int layerCount) {
		layers = new org.anddev.andengine.entity.layer.c[layerCount];
		for (int i = 0; i < layerCount; i++) {
			layers[i] = new org.anddev.andengine.entity.layer.c();
		}
	}

	/** layer i */
	public org.anddev.andengine.entity.layer.c a(int i) {
		return layers[i];
	}

	/** registers a touch area */
	public void b(org.anddev.andengine.entity.c.b area) {
		touchAreas.add(area);
	}

	/** sets the touch listener */
	public void c(b listener) {
		touchListener = listener;
	}

	/** one update of every layer */
	public void d(float seconds) {
		for (org.anddev.andengine.entity.layer.c layer : layers) {
			layer.d(seconds);
		}
	}

	/** a touch: first the touch areas under it, then the touch listener */
	public boolean a(org.anddev.andengine.c.a.a_2 event) {
		for (org.anddev.andengine.entity.c.b area : touchAreas) {
			// Passes scene coordinates, unlike AndEngine, which gives the area its local ones.
			if (area.f(event.b(), event.c()) && area.a(event, event.b(), event.c())) {
				return true;
			}
		}
		return touchListener != null && touchListener.a(this, event);
	}
}
