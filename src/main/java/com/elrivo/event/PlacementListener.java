/*
 * Callback given a layer and the piece that PlacementNotifier reports.
 */
package com.elrivo.event;

import com.elrivo.game.ChessPiece;

public interface PlacementListener{
	public void onPlaced(org.anddev.andengine.entity.layer.c layer,ChessPiece piece);
}
