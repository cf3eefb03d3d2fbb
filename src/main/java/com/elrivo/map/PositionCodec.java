/*
 * Encodes a cell as "row&&col" text and parses it back, so (3,4) becomes "3&&4". Parsing null
 * returns null; text without "&&" or with non-numeric parts throws.
 */
package com.elrivo.map;

public class PositionCodec {
    public static BoardPosition parsePosition(String label) {
        if (label == null) {
            return null;
        }

        String[] parts = label.split("&&");
        int row = Integer.parseInt(parts[0]);
        int col = Integer.parseInt(parts[1]);

        return new BoardPosition(row, col);
    }

    public static String formatPosition(int row, int col) {
        return row + "&&" + col;
    }
}
