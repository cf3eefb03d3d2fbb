/*
 * A breadth-first search over a byte grid where 0 means empty. Each node is marked visited when it
 * is queued, so every cell enters the queue at most once and the end is first dequeued along a
 * path with the fewest steps. The path is then rebuilt through the parent links.
 */
package pathfinding;

import java.util.LinkedList;

/**
 * 在棋盘上沿上下左右四个方向，经过空格(0)寻找最短路径
 */
public class PathFinder {
    /**
     * The neighbour order up, down, left, right decides which of several equally short paths is
     * returned.
     */
    private static final int[][] DIRECTIONS = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};

    public static Path findPath(byte[][] cells, PathNode begin, PathNode end) {
        // Assumes a non-empty rectangular grid, since every row's width is taken from row 0.
        boolean[][] visited = new boolean[cells.length][cells[0].length];
        LinkedList<PathNode> open = new LinkedList<PathNode>();
        open.add(begin);
        // begin is never checked for emptiness, so the moving piece may sit on it; end must be
        // empty unless it equals begin, which gives a one-node path.
        visited[begin.getRow()][begin.getCol()] = true;
        while (!open.isEmpty()) {
            PathNode node = open.removeFirst();
            if (node.getRow() == end.getRow() && node.getCol() == end.getCol()) {
                Path path = new Path();
                for (PathNode n = node; n != null; n = n.parent) {
                    path.getNodes().add(n);
                }
                return path;
            }
            for (int[] d : DIRECTIONS) {
                int r = node.getRow() + d[0];
                int c = node.getCol() + d[1];
                if (r >= 0 && r < cells.length && c >= 0 && c < cells[0].length
                        && !visited[r][c] && cells[r][c] == 0) {
                    visited[r][c] = true;
                    PathNode next = new PathNode(r, c);
                    next.parent = node;
                    open.add(next);
                }
            }
        }
        // null when the end cannot be reached, e.g. an empty corner whose two neighbours are
        // taken.
        return null;
    }
}
