package com.elrivo.map;

import org.anddev.andengine.util.a_2;

import com.elrivo.game.ChessPiece;

public interface BoardEventListener
{
	public void onMoveStart(ChessPiece piece, a_2 newPos);
	public void onMoveEnd(ChessPiece piece, a_2 newPos);
	public void onPieceStep(ChessPiece piece, int row, a_2 newPos);
}
