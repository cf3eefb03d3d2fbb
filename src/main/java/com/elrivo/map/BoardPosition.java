/*
 * A mutable row and column pair; the no-argument constructor leaves both at 0 until the setters
 * run.
 */
package com.elrivo.map;

public class BoardPosition {
    private int row;
    private int col;

    public BoardPosition() {
    }

    public BoardPosition(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }
}
