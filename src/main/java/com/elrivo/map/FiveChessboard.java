/*
 * Runs the board: background cell sprites on one layer, pieces on another, and a
 * BoardTouchController that stores each cell's value, with 0 meaning empty. Tapping a piece
 * selects it through moveController. Tapping an empty cell then asks the grid for a path and moves
 * the piece along it. onPieceStep and onMoveEnd carry the piece's number through the grid cells as
 * it goes. When the move ends, lines through the target are cleared and scored; if none cleared,
 * three pieces from the PieceSpawner go into random empty cells, and a full board dispatches a
 * refresh. clickState ignores taps while a piece is moving.
 */
package com.elrivo.map;

import android.graphics.Rect;

import com.elrivo.event.RefreshNotifier;
import com.elrivo.event.ValueNotifier;
import com.elrivo.game.BoardController;
import com.elrivo.game.ChessPiece;
import com.elrivo.game.PieceRowLayoutListener;
import com.elrivo.game.PieceSpawner;
import com.elrivo.line.LineFinder;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.util.a_2;

public class FiveChessboard implements BoardEventListener {
    /**
     * Static, so every board shares the values the last constructor set. For example, a board 450
     * wide with 9 columns gives 50.
     */
    public static float cellWidth;
    public static float cellHeight;
    private float originX;
    private float originY;
    private int rows;
    private int cols;
    private float width;
    private float height;
    private BoardTouchController grid;
    private BoardController moveController;
    private org.anddev.andengine.entity.layer.c cellLayer;
    private org.anddev.andengine.entity.layer.c pieceLayer;
    private ArrayList<org.anddev.andengine.opengl.texture.b.d> pieceTextures;
    /**
     * Background cell sprites indexed [row][col]. buildPathPoints calls select on each cell of a
     * path, and stepPiece calls deselect on each cell the piece leaves.
     */
    private PieceSprite[][] pieces;
    private org.anddev.andengine.opengl.texture.b.d[] cellTextures;
    /**
     * Integer pixel box of the board; the float edges are truncated, so an origin of 10.7 becomes
     * 10.
     */
    private Rect bounds;

    private PieceSpawner pieceBank;
    /**
     * Target cell of the current move, set by buildPathPoints and read by onMoveEnd to look for
     * lines there.
     */
    private BoardPosition lastPlaced = new BoardPosition();
    private BoardPosition lastSelected = new BoardPosition();

    /**
     * click_null means nothing is selected. click_piece means a piece is selected and the next
     * empty-cell tap tries to move it. click_move lasts from onMoveStart to onMoveEnd.
     */
    private ClickState clickState;

    private ValueNotifier scorer;
    private RefreshNotifier endHandler;

    public enum ClickState {
        click_null,
        click_piece,
        click_move
    }

    public enum PieceState {
        piece_null,
        piece_path
    }

    public FiveChessboard() {
    }

    public FiveChessboard(float originX,
                          float originY,
                          float width,
                          float height,
                          int rows,
                          int cols,
                          org.anddev.andengine.entity.layer.c cellLayer,
                          org.anddev.andengine.entity.layer.c pieceLayer,
                          org.anddev.andengine.opengl.texture.b.d[] cellTextures) {
        this.clickState = ClickState.click_null;

        this.bounds = new Rect();
        this.bounds.left = (int) originX;
        this.bounds.right = (int) (originX + width);
        this.bounds.top = (int) originY;
        this.bounds.bottom = (int) (originY + height);

        this.cellLayer = cellLayer;
        this.pieceLayer = pieceLayer;

        this.originX = originX;
        this.originY = originY;
        this.rows = rows;
        this.cols = cols;
        this.width = width;
        this.height = height;
        this.cellTextures = cellTextures;

        // This is float division, so zero rows or columns give Infinity rather than an exception.
        cellWidth = this.width / this.cols;
        cellHeight = this.height / this.rows;

        this.grid = new BoardTouchController(this.width,
                this.height,
                this.rows,
                this.cols,
                this);

        // The controller gets this board both as its listener and through setMap.
        this.moveController =
                BoardController.getInstance(this.pieceLayer, this.rows, this.cols, this);
        moveController.setMap(this);

        pieceBank = PieceSpawner.getInstance();
        // Built with x 10 and y 10 below the board's bottom edge; for originY 100 and height 450,
        // y is 560.
        new PieceRowLayoutListener(10, originY + height + 10, pieceLayer);
        pieceBank.spawnPieces(moveController);

        scorer = ValueNotifier.getInstance();
        endHandler = RefreshNotifier.getInstance();

        // Must come last, because initCells reads grid, cellWidth and cellHeight, which are set
        // above.
        initCells();
    }

    /**
     * Returns null when the grid finds no route, leaving lastPlaced and lastSelected unchanged. On
     * success it selects each path cell, records the move's start and target, and shifts each
     * cell's top-left by the board origin. For example, with 50-pixel cells and origin (10,100),
     * cell (2,3) becomes (160,200).
     */
    private a_2 buildPathPoints(int fr, int fc, int dr, int dc) {
        ArrayList<BoardPosition> path = grid.findPath(fr, fc, dr, dc);
        if (path == null) {
            return null;
        }

        for (BoardPosition index : path) {
            pieces[index.getRow()][index.getCol()].select();
        }

        ArrayList<Coordinate> points = grid.toPoints(path);
        if (points == null) {
            return null;
        }

        lastPlaced.setRow(dr);
        lastPlaced.setCol(dc);

        lastSelected.setRow(fr);
        lastSelected.setCol(fc);

        a_2 pathPoints = new a_2(points.size());
        for (Coordinate point : points) {
            pathPoints.a(point.getX() + originX, point.getY() + originY);
        }
        return pathPoints;
    }

    private boolean isInside(float x, float y) {
        // Right and bottom edges are exclusive: with originX 10 and width 450, x = 460 is outside.
        if (x < originX || x >= originX + width) {
            return false;
        }

        if (y < originY || y >= originY + height) {
            return false;
        }

        return true;
    }

    /**
     * Picks one of three textures. Even rows alternate 0 and 1; odd rows alternate 2 and 0. For
     * example, (1,1) gives 0 and (0,1) gives 1. cellTextures therefore needs at least three
     * entries.
     */
    private int cellTextureIndex(int row, int col) {
        if (row % 2 == 0) {
            return col % 2 == 0 ? 0 : 1;
        } else {
            return col % 2 == 0 ? 2 : 0;
        }
    }

    /**
     * Finds lines through (row,col) with LineFinder on the live cell array, sets those cells to 0
     * and lets moveController remove the pieces. The score is whatever removeLine returns, or 0
     * when no line is found.
     */
    private int clearLines(int row, int col) {
        int score = 0;
        ArrayList<BoardPosition> clearList = new ArrayList<BoardPosition>(100);
        clearList.addAll(LineFinder.findLine(grid.getCells(), row, col));
        int total = clearList.size();
        if (total > 0) {
            for (BoardPosition index : clearList) {
                grid.setCell(index.getRow(), index.getCol(), (byte) 0);
            }
            score += moveController.removeLine(clearList);
        }
        clearList.clear();

        return score;
    }

    /**
     * Creates one sprite per cell at the cell's top-left plus the board origin.
     */
    private void initCells() {
        pieces = new PieceSprite[this.rows][this.cols];

        for (int i = 0; i < this.rows; i++) {
            for (int j = 0; j < this.cols; j++) {
                Coordinate point = grid.cellTopLeft(i, j);
                float pointX = point.getX() + this.originX;
                float pointY = point.getY() + this.originY;
                int texIndex = cellTextureIndex(i, j);
                pieces[i][j] = new PieceSprite(pointX,
                        pointY,
                        cellWidth,
                        cellHeight,
                        cellTextures[texIndex]);
                cellLayer.a(pieces[i][j]);
            }
        }
    }

    /**
     * Places the three upcoming pieces in random empty cells through movePiece, so each placement
     * can itself clear lines and score. If no empty cell is left for any of them, it dispatches a
     * refresh, spawns a fresh set and stops. After all three are placed, a new set is spawned and
     * a full board dispatches a refresh.
     */
    private void spawnNextPieces() {
        BoardPosition position = grid.findEmptyCell();
        // Reads next[0] to next[2], so the spawner must supply at least three pieces.
        ChessPiece[] next = pieceBank.getPieces();

        if (position != null) {
            movePiece(position.getRow(), position.getCol(), next[0]);
        } else {
            endHandler.dispatchRefresh();
            pieceBank.spawnPieces(moveController);
            return;
        }

        position = grid.findEmptyCell();
        if (position != null) {
            movePiece(position.getRow(), position.getCol(), next[1]);
        } else {
            endHandler.dispatchRefresh();
            pieceBank.spawnPieces(moveController);
            return;
        }

        position = grid.findEmptyCell();
        if (position != null) {
            movePiece(position.getRow(), position.getCol(), next[2]);
        } else {
            endHandler.dispatchRefresh();
            pieceBank.spawnPieces(moveController);
            return;
        }

        pieceBank.spawnPieces(moveController);
        position = grid.findEmptyCell();
        if (position == null) {
            endHandler.dispatchRefresh();
        }

        // Can happen when the placed pieces completed lines that were cleared. Cells (3,4) and
        // (4,6) must lie inside the grid, or cellTopLeft throws.
        if (isBoardEmpty()) {
            spawnPiece(3, 4);
            spawnPiece(4, 6);
        }
    }

    private boolean isBoardEmpty() {
        return grid.isEmpty();
    }

    /**
     * Removes pieces through the controller, sets every cell to 0 and returns taps to the
     * no-selection state.
     */
    public void reset() {
        moveController.clearAll();
        grid.clear();
        clickState = ClickState.click_null;
    }

    public void setPieceTextures(ArrayList<org.anddev.andengine.opengl.texture.b.d>
                                         textures) {
        pieceTextures = textures;
    }

    /**
     * Returns true for every touch inside the board, including touches during a move, so those
     * touches are consumed. In click_move they are not forwarded to the grid; only touches outside
     * the board return false.
     */
    public boolean onTouchEvent(org.anddev.andengine.c.a.a_2 pSceneTouchEvent) {
        boolean handled = false;

        if (!isInside(pSceneTouchEvent.b(),
                pSceneTouchEvent.c())) {
            return handled;
        } else {
            handled = true;
        }

        switch (clickState) {
            case click_move:
                break;
            default:
                grid.handleTouch(pSceneTouchEvent);
                break;
        }

        return handled;
    }

    /**
     * The piece's number is the texture index plus 1, which keeps 0 free for empty cells: with 5
     * textures, index 2 gives number 3. Lines it completes are cleared, but no score is
     * dispatched.
     */
    public void spawnPiece(int row, int col) {
        Coordinate point = grid.cellTopLeft(row, col);
        int index = new Random().nextInt(pieceTextures.size());
        ChessPiece piece = new ChessPiece(point.getX() + originX,
                point.getY() + originY,
                pieceTextures.get(index),
                moveController);
        piece.setNumber(index + 1);
        piece.setLabel(PositionCodec.formatPosition(row, col));
        moveController.placePiece(piece, row, col);
        grid.setCell(row,
                col,
                (byte) piece.getNumber());
        pieceLayer.a(piece);

        clearLines(row, col);
    }

    /**
     * In click_null, a tap on a piece selects it. In click_piece, a tap on another piece
     * reselects, and a tap on an empty cell tries to route the selected piece there. With no route
     * nothing moves, and the selection stays.
     */
    public void handleCellTap(int row, int col, byte number) {
        switch (clickState) {
            case click_null:
                if (number != 0) {
                    moveController.selectPiece(row, col);
                    clickState = ClickState.click_piece;
                }
                break;
            case click_piece:
                if (number != 0) {
                    moveController.selectPiece(row, col);
                    break;
                }

                int fromRow = moveController.getSelectedPosition().getRow();
                int fromCol = moveController.getSelectedPosition().getCol();
                a_2 pathPoints = buildPathPoints(fromRow,
                        fromCol,
                        row,
                        col);
                if (pathPoints != null) {
                    moveController.getSelectedPiece().moveTo(pathPoints);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Like spawnPiece but with a chosen type from 1 to pieceTextures.size(); type 1 uses the first
     * texture. It does not check for lines, so any line it forms stays on the board.
     */
    public void placePieceOfType(int type, int row, int col) {
        Coordinate point = grid.cellTopLeft(row, col);
        ChessPiece piece = new ChessPiece(point.getX() + originX,
                point.getY() + originY,
                pieceTextures.get(type - 1),
                moveController);
        piece.setNumber(type);
        piece.setLabel(PositionCodec.formatPosition(row, col));
        moveController.placePiece(piece, row, col);
        grid.setCell(row,
                col,
                (byte) piece.getNumber());
        pieceLayer.a(piece);
    }

    /**
     * Puts an existing piece on the board, writes its number into the cell and clears lines
     * through it. A score is dispatched only when it is above zero.
     */
    public void movePiece(int row, int col, ChessPiece piece) {
        piece.setLabel(PositionCodec.formatPosition(row, col));
        Coordinate point = grid.cellTopLeft(row, col);
        piece.c(point.getX() + originX, point.getY() + originY);
        moveController.placePiece(piece, row, col);

        grid.setCell(row,
                col,
                (byte) piece.getNumber());

        int score = clearLines(row, col);
        if (score > 0) {
            scorer.dispatchValue(score);
        }
    }

    @Override
    public void onPieceStep(ChessPiece piece, int current, a_2 path) {
        stepPiece(piece, current, path);
    }

    /**
     * Converts path point current back to board-relative coordinates and finds its cell, then
     * moves the piece's number there from the cell named in its label. For example, point
     * (160,200) with origin (10,100) and 50-pixel cells is cell (2,3). The label is the only
     * record of the piece's previous cell, so it must match the grid, and every path point must
     * lie on the board.
     */
    public void stepPiece(ChessPiece piece, int current, a_2 path) {
        float[] xs = path.b();
        float[] ys = path.c();
        float pathX = xs[current];
        float pathY = ys[current];
        pathX = pathX - getOriginX();
        pathY = pathY - getOriginY();

        BoardPosition newGridPos = grid.indexAt(pathX, pathY);
        BoardPosition oldGridPos = PositionCodec.parsePosition(piece.getLabel());

        grid.setCell(oldGridPos.getRow(),
                oldGridPos.getCol(),
                (byte) 0);
        grid.setCell(newGridPos.getRow(),
                newGridPos.getCol(),
                (byte) piece.getNumber());


        piece.setLabel(PositionCodec.formatPosition(newGridPos.getRow(),
                newGridPos.getCol()));

        // Undoes the select that buildPathPoints applied to the cell being left.
        pieces[oldGridPos.getRow()][oldGridPos.getCol()].deselect();
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    /**
     * From here until onMoveEnd, onTouchEvent stops forwarding touches.
     */
    @Override
    public void onMoveStart(ChessPiece piece, a_2 path) {
        clickState = ClickState.click_move;
    }

    /**
     * Re-enables taps and runs stepPiece once more before checking lines at lastPlaced. A move
     * that scores ends the turn without new pieces; one that scores nothing triggers
     * spawnNextPieces.
     */
    @Override
    public void onMoveEnd(ChessPiece piece, a_2 path) {
        clickState = ClickState.click_null;
        stepPiece(piece, path.d() - 1, path);

        int score = clearLines(lastPlaced.getRow(), lastPlaced.getCol());
        if (score > 0) {
            scorer.dispatchValue(score);
        } else {
            spawnNextPieces();
        }
    }

    public BoardTouchController getGrid() {
        return grid;
    }
}
