/*
 * Finds five-in-a-row runs through one cell of a byte grid. findLine scans four directions,
 * counting neighbours on both sides that hold the start cell's value. A direction is kept with at
 * least four such neighbours; kept cells are merged, and the start cell is added once at the end.
 * An empty list means no line.
 */
package com.elrivo.line;

import com.elrivo.map.BoardPosition;

import java.util.ArrayList;

public class LineFinder {

  /**
   * A direction needs minLength-1 = 4 matching neighbours, with the start cell making the fifth.
   */
  private static int minLength=5;

  public static ArrayList<BoardPosition>findLine(byte[][]grid,int r,int c){
    ArrayList<BoardPosition>results=
    new ArrayList<BoardPosition>();
    scanHorizontal(results,grid,r,c);
    scanDiagonalMain(results,grid,r,c);
    scanVertical(results,grid,r,c);
    scanDiagonalAnti(results,grid,r,c);
    if(results.size()>0) {
      results.add(new BoardPosition(r,c));
    }
    return results;
  }

  private static void scanHorizontal(ArrayList<BoardPosition>results,byte[][]grid,
                                      int sr,int sc){
    ArrayList<BoardPosition>positions=new ArrayList<BoardPosition>();
    int value=grid[sr][sc];
    // Walks left, then right, stopping at the edge or the first differing value. For example,
    // three matches on the left and one on the right give 4, which is kept.
    for(int r=sr,c=sc-1;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);c--){
      positions.add(new BoardPosition(r,c));
    }
    for(int r=sr,c=sc+1;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);c++){
      positions.add(new BoardPosition(r,c));
    }
    if(positions.size()>=minLength-1) {//分别统计一下，前后方的同色子加起来还要大于5个或5个以上
      results.addAll(positions);
    }
    else{
      positions.clear();
      positions=null;
    }
  }

  /**
   * Indices run from 0 to size minus one. Callers pass grid[0].length as the column count, so
   * columns are bounded by row 0's length.
   */
  private static boolean isInBounds(int r,int c,int mr,int mc){
    return (r>=0&&r<=mr-1&&c>=0&&c<=mc-1);
  }
  private static void scanDiagonalMain(ArrayList<BoardPosition>results,byte[][]grid,
                                      int sr,int sc){
    ArrayList<BoardPosition>positions=new ArrayList<BoardPosition>();
    int value=grid[sr][sc];
    // Steps up-left, then down-right, where row and column change together.
    for(int r=sr-1,c=sc-1;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);r--,c--){
      positions.add(new BoardPosition(r,c));
    }
    for(int r=sr+1,c=sc+1;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);r++,c++){
      positions.add(new BoardPosition(r,c));
    }
    if(positions.size()>=minLength-1) {
      results.addAll(positions);
    }
    else{
      positions.clear();
      positions=null;
    }
  }

  private static void scanVertical(ArrayList<BoardPosition>results,byte[][]grid,
                                      int sr,int sc){
    ArrayList<BoardPosition>positions=new ArrayList<BoardPosition>();
    int value=grid[sr][sc];
    for(int r=sr-1,c=sc;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);r--){
      positions.add(new BoardPosition(r,c));
    }
    for(int r=sr+1,c=sc;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);r++){
      positions.add(new BoardPosition(r,c));
    }
    if(positions.size()>=minLength-1) {
      results.addAll(positions);
    }
    else{
      positions.clear();
      positions=null;
    }

  }

  private static void scanDiagonalAnti(ArrayList<BoardPosition>results,byte[][]grid,
                                      int sr,int sc){
    ArrayList<BoardPosition>positions=new ArrayList<BoardPosition>();
    int value=grid[sr][sc];
    // Steps up-right, then down-left, where row and column change in opposite directions.
    for(int r=sr-1,c=sc+1;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);r--,c++){
      positions.add(new BoardPosition(r,c));
    }
    for(int r=sr+1,c=sc-1;(isInBounds(r,c,grid.length,grid[0].length)
        &&grid[r][c]==value);r++,c--){
      positions.add(new BoardPosition(r,c));
    }
    if(positions.size()>=minLength-1) {
      results.addAll(positions);
    }
    else{
      positions.clear();
      positions=null;
    }
  }

}
