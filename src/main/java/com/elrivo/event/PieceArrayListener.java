/*
 * Callback receiving the piece array that PieceArrayNotifier forwards, as filled by
 * PieceSpawner.spawnPieces.
 */
package com.elrivo.event;

import com.elrivo.game.ChessPiece;

/**
 * 材料阵列监听器
 * @see PieceArrayNotifier
 *
 */
public interface PieceArrayListener{
	public void onPiecesSpawned(ChessPiece[] pieces);
}
