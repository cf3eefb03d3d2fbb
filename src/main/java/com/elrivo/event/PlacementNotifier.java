/*
 * Singleton broadcaster that BoardController.removePiece uses to report a piece with its layer.
 * The event fires before that piece's board cell is cleared.
 */
package com.elrivo.event;

import com.elrivo.game.ChessPiece;

import java.util.ArrayList;

/**
 * 棋子移除事件通知者
 *
 */
public class PlacementNotifier {
  private static PlacementNotifier instance;
  private ArrayList<PlacementListener>listeners=new
  ArrayList<PlacementListener>();


  private PlacementNotifier(){

  }

  public static synchronized PlacementNotifier getInstance(){
    if(instance==null){
      instance=new PlacementNotifier();
    }
    return instance;
  }

  public void addListener(PlacementListener pl){
    synchronized(listeners){
    listeners.add(pl);
    }
  }

  public void dispatchPlaced(org.anddev.andengine.entity.layer.c layer,ChessPiece piece){
    // Runs under the list's lock, so listeners must not register on this notifier from inside
    // onPlaced, or the loop can fail.
    synchronized(listeners){
      for (PlacementListener pl :listeners){
        pl.onPlaced(layer,piece);
      }
    }
  }

  /**
   * Listeners can only be dropped all at once: there is no single-listener removal.
   */
  public void clearListeners(){
    synchronized(listeners){
      listeners.clear();
    }
  }
}
