/*
 * Singleton that forwards each spawned piece array to every registered PieceArrayListener in
 * registration order. It uses the listener list itself as the lock.
 */
package com.elrivo.event;

import com.elrivo.game.ChessPiece;

import java.util.ArrayList;

public class PieceArrayNotifier{
	private static PieceArrayNotifier instance;
	private ArrayList<PieceArrayListener> listeners;
	private PieceArrayNotifier(){
		listeners=new ArrayList<PieceArrayListener>();
	}

	public static synchronized PieceArrayNotifier getInstance(){
		if(instance==null){
			instance=new PieceArrayNotifier();
		}
		return instance;
	}

	public void dispatchPiecesSpawned(ChessPiece[] pieces){
		synchronized(listeners){
			for (PieceArrayListener l :listeners){
				l.onPiecesSpawned(pieces);
			}
		}
	}

	/**
	 * Duplicates and null are accepted. A duplicate is called twice per dispatch, and a null entry
	 * makes dispatch throw NullPointerException.
	 */
	public void addListener(PieceArrayListener l){
		synchronized(listeners){
			listeners.add(l);
		}
	}
}
