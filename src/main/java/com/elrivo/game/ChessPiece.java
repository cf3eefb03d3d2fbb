/*
 * A board piece carrying a number, the layer it sits on and a PositionCodec label. moveTo builds
 * moveMod from the path with this piece's shared step and finish listeners, then tells
 * BoardController the move started. The step listener keeps the logical grid in step as the move
 * advances.
 */
package com.elrivo.game;

import org.anddev.andengine.entity.a.a.h;

public class ChessPiece extends org.anddev.andengine.entity.c.b{
  private int number;
  private org.anddev.andengine.entity.layer.c layer;
  private String label;
  private org.anddev.andengine.entity.a.a.e stepListener=new PieceStepListener(this);
  private h finishListener=new PieceMoveEndListener(this);
  private boolean selected;
  BoardController board;
  public ChessPiece(float pX,float pY,org.anddev.andengine.opengl.texture.b.d pTextureRegion,BoardController boardController) {
    super(pX, pY, pTextureRegion);
    this.board=boardController;
  }
  public org.anddev.andengine.entity.layer.c getLayer() {
    return layer;
  }
  public void setNumber(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public void setLayer(org.anddev.andengine.entity.layer.c layer) {
    this.layer = layer;
  }

  /**
   * One instance is reused across every select and deselect of this piece.
   */
  final org.anddev.andengine.entity.a.a.d highlightModifier=
      new org.anddev.andengine.entity.a.a.d(null,-1,null,
                                            new org.anddev.andengine.entity.a.a.c(new org.anddev.andengine.entity.a.a.f(0.5f, 1.0f, 0.6f),
                                                  new org.anddev.andengine.entity.a.a.f(0.5f, 0.6f, 1.0f))
      );

  public void moveTo(org.anddev.andengine.util.a_2 path) {
    this.setSelected(false);
    try {
      // Duration is 0.04 times path.d(), so 10 gives 0.4. If an IllegalArgumentException is
      // thrown, it is swallowed and placeAlongPath is skipped, so the map gets no onMoveStart;
      // selection is still cleared.
      org.anddev.andengine.entity.a.a.a_2 moveMod=new org.anddev.andengine.entity.a.a.a_2(0.04f*path.d(), path, finishListener, stepListener);
      a(moveMod);
      board.placeAlongPath(this,path);
    }catch(IllegalArgumentException iex){

    }
  }
  public void setSelected(boolean selected){
    this.selected=selected;
    if(this.selected){
      a(highlightModifier);
    }else{
      e(1.0f,1.0f);
      b(highlightModifier);
    }
  }

}
