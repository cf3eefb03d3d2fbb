/*
 * Listener bound to one ChessPiece, which passes it into the moveMod built in moveTo.
 */
package com.elrivo.game;

import org.anddev.andengine.entity.a.a.h;

class PieceMoveEndListener implements h {
  final ChessPiece piece;

  PieceMoveEndListener(ChessPiece piece) {
    this.piece=piece;
  }


  @Override
  public void a(org.anddev.andengine.util.modifier.c<org.anddev.andengine.entity.a.c> modifier,
                        org.anddev.andengine.entity.a.c pEntity) {
    
  }
}
