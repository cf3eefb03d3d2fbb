/*
 * Abstract model of a board with rows × cols byte cells, where 0 means empty; cell size comes from
 * the pixel width and height. It converts between cell indexes and pixel offsets from the board's
 * top-left, bounds-checks cellTopLeft and setCell, and picks random empty cells. getCells hands
 * out the live array, which callers share.
 */
package com.elrivo.map;

import java.util.ArrayList;
import java.util.Random;

public abstract class Grid {
    private float width;
    private float height;
    private int rows;
    private int cols;

    /**
     * Indexed [row][col]. 0 is empty; any other value is a piece number.
     */
    private byte[][] cells;

    private float cellWidth;
    private float cellHeight;

    public Grid(float width, float height, int rows, int cols) {
        this.width = width;
        this.height = height;
        this.rows = rows;
        this.cols = cols;
        this.cells = new byte[this.rows][this.cols];
        // For example, 450 pixels wide over 9 columns gives 50-pixel cells.
        this.cellWidth = this.width / this.cols;
        this.cellHeight = this.height / this.rows;
    }

    private boolean isValid(int i, int j) {
        if (i < 0 || i >= this.rows) {
            return false;
        }

        if (j < 0 || j >= this.cols) {
            return false;
        }

        return true;
    }

    /**
     * Returns null when (x,y) falls outside the grid. The BoardCell captures the cell's value at
     * the time of the call.
     */
    public BoardCell cellAt(float x, float y) {
        BoardCell cell = null;
        BoardPosition index = indexAt(x, y);
        if (index != null) {
            Coordinate point = cellTopLeft(index.getRow(), index.getCol());
            cell = new BoardCell(index.getRow(),
                    index.getCol(),
                    point.getX(),
                    point.getY(),
                    this.cellWidth,
                    this.cellHeight,
                    this.cells[index.getRow()][index.getCol()]);
        }
        return cell;
    }

    /**
     * The offset does not include any board origin: cell (2,3) with 50-pixel cells gives
     * (150,100).
     */
    public Coordinate cellTopLeft(int row, int col) {
        if (!isValid(row, col)) {
            throw new ArrayIndexOutOfBoundsException();
        }

        Coordinate point = new Coordinate();
        point.setX(col * this.cellWidth);
        point.setY(row * this.cellHeight);
        return point;
    }

    /**
     * A null path gives null, and any out-of-range position throws from cellTopLeft.
     */
    public ArrayList<Coordinate> toPoints(ArrayList<BoardPosition> path) {
        if (path == null) {
            return null;
        }

        ArrayList<Coordinate> points = new ArrayList<Coordinate>();
        for (BoardPosition index : path) {
            points.add(cellTopLeft(index.getRow(), index.getCol()));
        }
        return points;
    }

    public void setCell(int row, int col, byte value) {
        if (!isValid(row, col)) {
            throw new ArrayIndexOutOfBoundsException("array index out of bounds");
        }
        else {
            this.cells[row][col] = value;
        }
    }

    /**
     * Returns the array itself, so writes through it skip setCell's bounds check.
     */
    public byte[][] getCells() {
        return this.cells;
    }

    /**
     * Collects every zero cell row by row, then picks one uniformly at random. Returns null on a
     * full board.
     */
    public BoardPosition findEmptyCell() {
        ArrayList<BoardPosition> emptyList = new ArrayList<BoardPosition>();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (cells[i][j] == 0) {
                    BoardPosition empty = new BoardPosition();
                    empty.setRow(i);
                    empty.setCol(j);
                    emptyList.add(empty);
                }
            }
        }

        BoardPosition random = null;
        int count = emptyList.size();
        if (count != 0) {
            Random rand = new Random();
            int index = rand.nextInt(count);
            random = new BoardPosition();
            random.setRow(emptyList.get(index).getRow());
            random.setCol(emptyList.get(index).getCol());
            emptyList.clear();
        }

        return random;
    }

    /**
     * Uses floor, so x = 150 with 50-pixel cells is column 3, and a point exactly on a boundary
     * goes to the right or lower cell. A negative coordinate gives index -1 and returns null
     * instead of cell 0.
     */
    public BoardPosition indexAt(float x, float y) {
        int row = (int)Math.floor(y / this.cellHeight);
        int col = (int)Math.floor(x / this.cellWidth);

        if (isValid(row, col)) {
            return new BoardPosition(row, col);
        }

        return null;
    }

    public void clear() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cells[i][j] = 0;
            }
        }
    }

    /**
     * True only when every cell is 0.
     */
    public boolean isEmpty() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (cells[i][j] != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
