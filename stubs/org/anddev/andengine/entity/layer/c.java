package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's layer: the entities attached to it, stepped on each update.
 */
public class c {
	private final ArrayList<org.anddev.andengine.entity.a.c> entities = new ArrayList<org.anddev.andengine.entity.a.c>();

	/** attaches an entity */
	public void a(org.anddev.andengine.entity.a.c entity) {
		entities.add(entity);
	}

	/** detaches an entity */
	public void b(org.anddev.andengine.entity.a.c entity) {
		entities.remove(entity);
	}

	public boolean c(org.anddev.andengine.entity.a.c entity) {
		return entities.contains(entity);
	}

	public void d(float seconds) {
		for (org.anddev.andengine.entity.a.c entity : new ArrayList<org.anddev.andengine.entity.a.c>(entities)) {
			entity.d(seconds);
		}
	}
}
