/*
 * Keeps the logical board, a rows by cols array of ChessPiece references plus the current
 * selection, in one process-wide instance. placePiece stores a piece and stamps it with the layer
 * and a PositionCodec label. During a move, the step callbacks call placeWithAnimation per index
 * and moveAlongPath at the last one; these shift the piece between cells and notify the
 * BoardEventListener, which setMap must supply first.
 */
package com.elrivo.game;

import com.elrivo.event.PlacementNotifier;
import com.elrivo.map.BoardEventListener;
import com.elrivo.map.BoardPosition;
import com.elrivo.map.FiveChessboard;
import com.elrivo.map.PositionCodec;

import java.util.ArrayList;

/**
 * 代表逻辑棋盘，记录了所有ChessPiece并进行位置的处理
 * 所有对棋子的添加移动和删除都会经过它，只使用一个对象实例
 *
 */
public class BoardController {
  private static BoardController instance;
  private FiveChessboard chessboard;
  private ChessPiece[][]grid;
  private int rows,cols;
  private ChessPiece selectedPiece;
  private BoardPosition selectedPosition;
  private BoardEventListener map;
  private org.anddev.andengine.entity.layer.c layer;
  private static boolean ready;

  private BoardController(org.anddev.andengine.entity.layer.c layer,int rows, int cols, FiveChessboard chessboard) {
    this.layer=layer;
    this.chessboard = chessboard;
    this.rows = rows;
    this.cols = cols;
    grid=new ChessPiece[rows][cols];
  }

  /**
   * Arguments matter only on the first call; later calls return the existing instance even if the
   * sizes differ. Call resetInstance first to get a board with new dimensions.
   */
  public synchronized static BoardController
      getInstance(org.anddev.andengine.entity.layer.c layer,int rows, int cols,
                  FiveChessboard chessboard){
    if(instance==null){
      instance=new BoardController(layer,rows,cols,chessboard);
      ready=true;
    }
    return instance;
  }

  public static boolean isReady(){
    return ready;
  }

  public synchronized static void resetInstance(){
    instance=null;
    ready=false;
  }

  /**
   * 移除某个位置的棋子，并返回该棋子的编号
   */
  public int removePiece(int r,int c){
    // The cell must hold a piece, otherwise this throws NullPointerException. Listeners are
    // notified while the cell still holds it.
    int points=grid[r][c].getNumber();
    PlacementNotifier.getInstance().dispatchPlaced(grid[r][c].getLayer(),
                                                    grid[r][c]);
    grid[r][c]=null;

    return points;
  }

  /**
   * The result is two per position, regardless of piece numbers: five positions give 10. A null
   * list removes nothing and returns 0.
   */
  public int removeLine(ArrayList<BoardPosition>positions){
    int totalPoints=0;
    if(positions!=null){
      for (BoardPosition p : positions) {
        totalPoints+=removePiece(p.getRow(),p.getCol());
      }
      //每个移除的棋子得2分
      return positions.size()<<1;

    }
    return totalPoints;
  }

  public void placePiece(ChessPiece piece,int r,int c){
    // updateGridPosition later parses this label to find the piece's old cell, so it must come
    // from formatPosition.
    String label=PositionCodec.formatPosition(r,c);
    piece.setLayer(layer);
    piece.setLabel(label);
    grid[r][c]=piece;
  }

  public void placeWithAnimation(ChessPiece piece,int index,org.anddev.andengine.util.a_2 path){
    updateGridPosition(piece,index,path);
    //通知map棋子经过了一个路径点
    map.onPieceStep(piece,index,path);
  }

  public void placeAlongPath(ChessPiece piece,org.anddev.andengine.util.a_2 path) {
    map.onMoveStart(piece,path);
  }

  public void setMap(BoardEventListener map) {
    this.map = map;
  }

  public void selectPiece(int r,int c){
    if(null!=selectedPiece){
      selectedPiece.setSelected(false);
    }
    selectedPiece=grid[r][c];
    selectedPiece.setSelected(true);
    selectedPosition=null;
    selectedPosition=new BoardPosition(r,c);
  }
  /**
   * 在动画进行时更新逻辑棋盘格子位置
   * index是当前经过的路径点在路径中的索引
   * 每经过一个路径点调用一次，即更新一格
   */
  public void updateGridPosition(ChessPiece piece,int index,org.anddev.andengine.util.a_2 path){
    // The path values at index are made board-relative by subtracting the board origin before
    // indexAt picks the cell. The old cell comes from the label, which this method leaves
    // unchanged.
    float[]xs=path.b();
    float[]ys=path.c();
    float x=xs[index];
    float y=ys[index];
    float lx=x-chessboard.getOriginX();
    float ly=y-chessboard.getOriginY();
    BoardPosition np=chessboard.getGrid().indexAt(lx,ly);
    BoardPosition op=PositionCodec.parsePosition(piece.getLabel());
    grid[op.getRow()][op.getCol()]=null;
    grid[np.getRow()][np.getCol()]=piece;
  }
  /**
   * 在到达路径终点时更新逻辑棋盘格子位置
   */
  public void moveAlongPath(ChessPiece piece,org.anddev.andengine.util.a_2 path){
    // The final cell is written before the map's onMoveEnd runs. PieceStepListener has already
    // called placeWithAnimation for this same index.
    updateGridPosition(piece,path.d()-1,path);
    map.onMoveEnd(piece,path);
  }

  public ChessPiece[][] getGrid() {
    return grid;
  }

  public BoardPosition getSelectedPosition() {
    return selectedPosition;
  }

  public ChessPiece getSelectedPiece() {
    return selectedPiece;
  }

  public void clearAll(){
    for (int ix=0;ix<rows;ix++) {
      for (int iz=0;iz<cols;iz++) {
        if(null!=grid[ix][iz]){
          removePiece(ix,iz);
        }
      }
    }
  }
}
