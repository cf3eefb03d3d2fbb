/*
 * Prints which of scene.a(2), a(1) or a(0) the given object matches, or whether it is null or
 * something else. If it is not null, it then calls b(piece) on it.
 */
package com.elrivo.activity;

import com.elrivo.game.ChessPiece;

class LayerDebugTask implements Runnable {
	
	final GameEntityRemoveListener owner;
	private final org.anddev.andengine.entity.layer.c layer;
	private final ChessPiece piece;
	
	LayerDebugTask(GameEntityRemoveListener owner, org.anddev.andengine.entity.layer.c layer, ChessPiece piece) {
		this.owner = owner;
		this.layer = layer;
		this.piece = piece;
	}
	
	@Override
	public void run() {
		System.out.println("11111111111");
		// The comparisons use ==, so only the exact instances returned for 2, 1 and 0 match,
		// checked in that order.
		if (layer == owner.game.scene.a(2)) {
			System.out.println("_ILayer=2");
		} else if (layer == owner.game.scene.a(1)) {
			System.out.println("_ILayer=1");
		} else if (layer == owner.game.scene.a(0)) {
			System.out.println("_ILayer=0");
		} else if (layer == null) {
			System.out.println("_ILayer=null");
		} else {
			System.out.println("_ILayer=other" + layer);
		}
		
		// The null case above still falls through to here, so this check guards the call.
		if (layer != null) {
			layer.b(piece);
		}
	}
}
