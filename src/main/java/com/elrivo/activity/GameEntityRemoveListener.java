/*
 * Placement listener that prints a debug line and passes the layer and placed ChessPiece to a
 * LayerDebugTask run through ActivityGame.runOnUpdateThread.
 */
package com.elrivo.activity;

import com.elrivo.event.PlacementListener;
import com.elrivo.game.ChessPiece;

final class GameEntityRemoveListener implements PlacementListener {
	@Override
	public void onPlaced(org.anddev.andengine.entity.layer.c layer, ChessPiece entity) {
		System.out.println("进入onremove----------->");
		game.runOnUpdateThread(new LayerDebugTask(this, layer, entity));
	}

	GameEntityRemoveListener(ActivityGame game) {
		this.game = game;
	}

	final ActivityGame game;
}
