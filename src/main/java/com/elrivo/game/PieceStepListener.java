/*
 * Called for each index the piece's moveMod reaches. It keeps BoardController's grid in step and,
 * at the last index, finishes the move through moveAlongPath.
 */
package com.elrivo.game;

class PieceStepListener implements org.anddev.andengine.entity.a.a.e {
  final ChessPiece piece;
  PieceStepListener(ChessPiece piece){
    this.piece=piece;
  }

  @Override
  public void a(org.anddev.andengine.entity.a.a.a_2 modifier, org.anddev.andengine.entity.a.c pEntity,
                         int index) {
  piece.board.placeWithAnimation(piece,index,modifier.b());
  if ((modifier.b().d() - 1) == index) {
    piece.board.moveAlongPath(piece, modifier.b());
  }
  }
}
