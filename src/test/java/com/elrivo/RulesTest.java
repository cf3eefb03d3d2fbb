/*
 * Exercises LineFinder and PathFinder on bare 9x9 byte grids where 0 is empty and other values are
 * piece types. findLine gets the cell of the last placed piece, and its list size is read as the
 * number of cells in the line or lines found there.
 */
package com.elrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrivo.line.LineFinder;

import java.util.List;

import org.junit.Test;

import pathfinding.Path;
import pathfinding.PathFinder;
import pathfinding.PathNode;

/** The board's rules: lines of five and free paths. */
public class RulesTest {

	private static byte[][] board(int[]... pieces) {
		// Each piece is {row, col} of type 1 or {row, col, type}.
		byte[][] cells = new byte[9][9];
		for (int[] piece : pieces) {
			cells[piece[0]][piece[1]] = (byte) (piece.length > 2 ? piece[2] : 1);
		}
		return cells;
	}

	@Test
	public void linesOfFiveAreFoundInEachDirectionUpToTheEdges() {
		assertEquals(5, LineFinder.findLine(board(new int[] {8, 4}, new int[] {8, 5}, new int[] {8, 6}, new int[] {8, 7}, new int[] {8, 8}), 8, 8).size());
		// A column queried from its middle cell, diagonals queried from either end, and a run of
		// six that counts all six.
		assertEquals(5, LineFinder.findLine(board(new int[] {0, 0}, new int[] {1, 0}, new int[] {2, 0}, new int[] {3, 0}, new int[] {4, 0}), 2, 0).size());
		assertEquals(5, LineFinder.findLine(board(new int[] {0, 0}, new int[] {1, 1}, new int[] {2, 2}, new int[] {3, 3}, new int[] {4, 4}), 4, 4).size());
		assertEquals(5, LineFinder.findLine(board(new int[] {0, 8}, new int[] {1, 7}, new int[] {2, 6}, new int[] {3, 5}, new int[] {4, 4}), 0, 8).size());
		assertEquals(6, LineFinder.findLine(board(new int[] {5, 0}, new int[] {5, 1}, new int[] {5, 2}, new int[] {5, 3}, new int[] {5, 4}, new int[] {5, 5}), 5, 2).size());
	}

	@Test
	public void fourOrABrokenRowIsNoLine() {
		assertEquals(0, LineFinder.findLine(board(new int[] {0, 0}, new int[] {0, 1}, new int[] {0, 2}, new int[] {0, 3}), 0, 3).size());
		// A type-2 piece at (0,2) splits the row into two runs of two, so nothing is found.
		assertEquals(0, LineFinder.findLine(board(new int[] {0, 0}, new int[] {0, 1}, new int[] {0, 2, 2}, new int[] {0, 3}, new int[] {0, 4}), 0, 4).size());
	}

	@Test
	public void crossingLinesAreClearedTogether() {
		byte[][] cells = board();
		for (int i = 2; i <= 6; i++) {
			cells[4][i] = 1;
			cells[i][4] = 1;
		}
		// Row 4 and column 4 each cover 2 to 6 and share (4,4): 5 + 5 - 1 = 9 cells.
		assertEquals(9, LineFinder.findLine(cells, 4, 4).size());
	}

	@Test
	public void shortestPathGoesAroundWallsFromEndToStart() {
		// The piece at (0,0) is the mover; column 4 is walled from row 0 to 7, so row 8 is the
		// only way across.
		byte[][] cells = board(new int[] {0, 0});
		for (int row = 0; row < 8; row++) {
			cells[row][4] = 2;
		}
		Path path = PathFinder.findPath(cells, new PathNode(0, 0), new PathNode(0, 8));
		List<PathNode> nodes = path.getNodes();
		// 8 steps down, 8 across and 8 up make 24 moves, so 25 nodes counting both ends.
		assertEquals(25, nodes.size());
		assertEquals(8, nodes.get(0).getCol());
		assertEquals(0, nodes.get(24).getCol());
		for (int i = 1; i < nodes.size(); i++) {
			PathNode a = nodes.get(i - 1);
			PathNode b = nodes.get(i);
			assertEquals(1, Math.abs(a.getRow() - b.getRow()) + Math.abs(a.getCol() - b.getCol()));
			// Each node except the last, the occupied start, must be an empty cell.
			assertTrue(i == nodes.size() - 1 || cells[b.getRow()][b.getCol()] == 0);
		}
	}

	@Test
	public void walledInTargetHasNoPath() {
		// (8,8) is empty, but its only neighbours (7,8) and (8,7) are taken.
		byte[][] cells = board(new int[] {0, 0}, new int[] {7, 8}, new int[] {8, 7});
		assertNull(PathFinder.findPath(cells, new PathNode(0, 0), new PathNode(8, 8)));
	}
}
