/*
 * Receives a piece's movement along a path at its start, at each step index, and at its end.
 */
package com.elrivo.map;

import org.anddev.andengine.util.a_2;

import com.elrivo.game.ChessPiece;

public interface BoardEventListener
{
	public void onMoveStart(ChessPiece piece, a_2 path);
	public void onMoveEnd(ChessPiece piece, a_2 path);
	public void onPieceStep(ChessPiece piece, int index, a_2 path);
}
