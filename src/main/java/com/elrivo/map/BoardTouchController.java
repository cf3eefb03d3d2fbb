/*
 * Turns board touches into single-cell taps and also searches paths over the grid's cells. Touch
 * coordinates are shifted by the chessboard origin and drive the state held in touchState: a press
 * records its cell, leaving that cell turns the gesture into a move, and only a release still in
 * the pressed state reaches the chessboard. findPath runs PathFinder on the same cell array.
 */
package com.elrivo.map;

import java.util.ArrayList;

import android.view.MotionEvent;

import org.anddev.andengine.c.a.a_2;

import pathfinding.Path;
import pathfinding.PathFinder;
import pathfinding.PathNode;

public class BoardTouchController extends Grid
{
	private TouchAction touchState;
	private BoardCell touchedCell;

	private FiveChessboard chessboard;
	
	public BoardTouchController(float width,
			float height,
			int rowCount,
			int colCount,
			FiveChessboard chessboard)
	{
		super(width, height, rowCount, colCount);
		touchState = TouchAction.touch_null;
		this.chessboard = chessboard;
	}
	
	private void placePiece(int row, int col, byte cellSign)
	{
		chessboard.handleCellTap(row, col, cellSign);
	}
	
	private void onDown(float x, float y)
	{
		touchState = TouchAction.down;
		touchedCell = null;
		
		touchedCell = this.cellAt(x, y);
	}
	
	private void onMove(float x, float y)
	{
		switch(touchState) 
		{
		case down:
			// Small drags inside the pressed cell keep the down state, so the release still counts
			// as a tap.
			if (!touchedCell.contains(x, y)) {
				touchState = TouchAction.move;
			}
			
			break;
			
		default:
			touchState = TouchAction.move;
			break;
		}
	}
	
	private void onUp(float x, float y)
	{
		switch(touchState)
		{
			case down:
				// The cell's stored byte from getCells is passed along with its row and column; a
				// release after a move places nothing.
				placePiece(touchedCell.getRow(), touchedCell.getCol(), 
						getCells()[touchedCell.getRow()][touchedCell.getCol()]);
				break;
		}
		
		touchState = TouchAction.up;
	}
	
	public ArrayList<BoardPosition> findPath(int beginRow, int beginCol, int endRow, int endCol)
	{
		PathNode beginPos = new PathNode(beginRow, beginCol);
		PathNode endPos = new PathNode(endRow, endCol);
		
		Path aStar = PathFinder.findPath(this.getCells(), beginPos, endPos);
		
		if (aStar != null) 
		{
			ArrayList<BoardPosition> path = new ArrayList<BoardPosition>();
			
			// the found path is stored from end to start, so walk it backwards
			for(int i = aStar.getNodes().size() - 1; i >= 0; --i) {
				path.add(new BoardPosition(aStar.getNodes().get(i).getRow(), aStar.getNodes().get(i).getCol()));
			}
			
			return path;
		}
		
		return null;
	}
	
	public void handleTouch(a_2 pEvent)
	{
		switch(pEvent.e()) 
		{
			case MotionEvent.ACTION_DOWN: 
				this.onDown(pEvent.b() - chessboard.getOriginX(), pEvent.c() - chessboard.getOriginY());
				break;
				
			case MotionEvent.ACTION_UP:
				this.onUp(pEvent.b() - chessboard.getOriginX(), pEvent.c() - chessboard.getOriginY());
				break;
				
			case MotionEvent.ACTION_MOVE:
				this.onMove(pEvent.b() - chessboard.getOriginX(), pEvent.c() - chessboard.getOriginY());
				break;
		}
	}
}
