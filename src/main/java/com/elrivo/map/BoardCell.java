/*
 * Snapshot of one grid cell: its row and column, its pixel rectangle and the value stored there
 * when it was made.
 */
package com.elrivo.map;

public class BoardCell {
    private int row;
    private int col;
    private float left;
    private float top;
    private float width;
    private float height;
    private byte state;

    public BoardCell() {
    }

    public BoardCell(int row, int col, float left, float top, float width, float height, byte state) {
        this.row = row;
        this.col = col;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.state = state;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    /**
     * All four edges are inclusive, so a point on a shared border is inside both neighbours: with
     * left 0 and width 48, x = 48 lies in this cell and in the next one.
     */
    public boolean contains(float x, float y) {
        return x >= this.left && x <= this.left + this.width
                && y >= this.top && y <= this.top + this.height;
    }
}
