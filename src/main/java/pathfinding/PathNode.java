/*
 * A grid cell plus the parent link PathFinder sets while searching; parent is package-private, so
 * only the pathfinding package assigns it.
 */
package pathfinding;

public class PathNode {
    private int row;
    private int col;
    PathNode parent;

    public PathNode(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }
}
