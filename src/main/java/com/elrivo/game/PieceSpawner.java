/*
 * Singleton that creates three pieces with randomly chosen textures, reusing one array, and
 * announces them through PieceArrayNotifier before returning them.
 */
package com.elrivo.game;

import com.elrivo.event.PieceArrayNotifier;

import java.util.ArrayList;
import java.util.Random;

/**
 * 用于随机生成三个ChessPiece
 *
 */

public class PieceSpawner {
	private static PieceSpawner instance;
	private static ArrayList<org.anddev.andengine.opengl.texture.b.d> textures;
	private ChessPiece[] pieces;
	private PieceArrayNotifier notifier;

	private PieceSpawner() {
		pieces = new ChessPiece[3];
		notifier = PieceArrayNotifier.getInstance();
	}

	public synchronized static PieceSpawner getInstance() {
		if (instance == null)
			instance = new PieceSpawner();
		return instance;
	}

	/**
	 * Must be given a non-empty list before spawnPieces runs; an empty list makes nextInt throw
	 * IllegalArgumentException.
	 */
	public static void setTextures(ArrayList<org.anddev.andengine.opengl.texture.b.d> textures) {
		PieceSpawner.textures = textures;
	}

	public ChessPiece[] spawnPieces(BoardController boardController) {
		Random r = new Random();
		int t1th = r.nextInt(textures.size());
		int t2th = r.nextInt(textures.size());
		int t3th = r.nextInt(textures.size());
		pieces[0] = new ChessPiece(0.0f, 0.0f, textures.get(t1th),boardController);
		pieces[1] = new ChessPiece(0.0f, 0.0f, textures.get(t2th),boardController);
		pieces[2] = new ChessPiece(0.0f, 0.0f, textures.get(t3th),boardController);
		// The number is the texture index plus one, so index 2 gives 3, and equal numbers mean
		// equal textures.
		pieces[0].setNumber(t1th + 1);
		pieces[1].setNumber(t2th + 1);
		pieces[2].setNumber(t3th + 1);
		// Listeners run before the return. The next call refills this same array, overwriting what
		// earlier callers hold.
		notifier.dispatchPiecesSpawned(pieces);
		return pieces;
	}

	public ChessPiece[] getPieces() {
		return pieces;
	}
}
