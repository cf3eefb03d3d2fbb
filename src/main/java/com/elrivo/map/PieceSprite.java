/*
 * Sprite placed at a cell's position. Its constructor takes the cell size over 48 on each axis: a
 * 96 × 72 cell gives 2 and 1.5. A new sprite starts in the same state that select sets.
 */
package com.elrivo.map;

public class PieceSprite extends org.anddev.andengine.entity.c.b {

    public PieceSprite(float pX, float pY, float cellWidth, float cellHeight,
                       org.anddev.andengine.opengl.texture.b.d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        float ratioX = cellWidth / 48;
        float ratioY = cellHeight / 48;
        e(ratioX, ratioY);
        b(1);
    }

    public void select() {
        b(1);
    }

    public void deselect() {
        b(0);
    }
}
