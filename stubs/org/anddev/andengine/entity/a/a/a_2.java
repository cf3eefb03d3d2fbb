package org.anddev.andengine.entity.a.a;

/**
 * Stand-in for AndEngine's path modifier: over its duration it moves its entity through the path's
 * points in order, tells the step listener of each point it reaches, then the finish listener.
 */
public class a_2 implements org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c> {
	private final float duration;
	private final org.anddev.andengine.util.a_2 path;
	private final h finishListener;
	private final e stepListener;
	private float elapsed;
	private int next;

	public a_2(float duration, org.anddev.andengine.util.a_2 path, h finishListener, e stepListener) {
		if (path.d() < 2) {
			throw new IllegalArgumentException("a path needs at least 2 points");
		}
		this.duration = duration;
		this.path = path;
		this.finishListener = finishListener;
		this.stepListener = stepListener;
	}

	/** the path */
	public org.anddev.andengine.util.a_2 b() {
		return path;
	}

	@Override
	public boolean a(float seconds, org.anddev.andengine.entity.a.c entity) {
		elapsed += seconds;
		int count = path.d();
		// Jumps to points at even intervals; AndEngine glides, timing by segment length.
		while (next < count && elapsed >= next * duration / (count - 1)) {
			entity.c(path.b()[next], path.c()[next]);
			stepListener.a(this, entity, next);
			next++;
		}
		if (next < count) {
			return false;
		}
		finishListener.a(this, entity);
		return true;
	}
}
