/*
 * Lays out each spawned trio in a row and adds them to one layer. Each instance registers itself
 * on construction and stays registered.
 */
package com.elrivo.game;

import com.elrivo.event.PieceArrayListener;
import com.elrivo.event.PieceArrayNotifier;

/**
 * 材料阵列监听器实现
 * @see PieceArrayListener
 * @see PieceArrayNotifier
 *
 */
public class PieceRowLayoutListener implements PieceArrayListener{
	private float originX,originY;
	private org.anddev.andengine.entity.layer.c layer;
	public PieceRowLayoutListener(float originX,float originY,org.anddev.andengine.entity.layer.c layer) {
		this.originX = originX;
		this.originY = originY;
		this.layer=layer;
		PieceArrayNotifier.getInstance().addListener(this);
	}

	/**
	 * Pieces sit 32 apart: with origin (100,200) they get (100,230), (132,230) and (164,230). The
	 * array must hold at least three pieces.
	 */
	@Override
	public void onPiecesSpawned(ChessPiece[] pieces) {
		//在原点下方30处横向排成一行
		pieces[0].c(this.originX,this.originY+30);
		pieces[1].c(this.originX+32,this.originY+30);
		pieces[2].c(this.originX+64,this.originY+30);
		layer.a(pieces[0]);
		layer.a(pieces[1]);
		layer.a(pieces[2]);
	}

}
