/*
 * Checks local score storage and getObject, which turns cursor rows into objects of a given class.
 * selectHighestScore must return the whole best row, not only its score. getObject is fed
 * MatrixCursor rows, so no table is needed, and it is checked both for a class read through
 * getters and for one with public fields, including a byte-array column.
 */
package com.elrivo.db;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.elrivo.TestSupport;
import com.elrivo.model.LocalScoreHistoryModel;
import com.elrivo.record.PlayerStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local scores and the row-to-object mapping. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends TestSupport {

	@Test
	public void highestScoreComesWithItsPlayerAndDate() {
		Five_Database_Transaction db = new Five_Database_Transaction(app());
		// Scores 30, 80 and 9 go in out of order, so only the middle row is highest: 李四, dated
		// 1002, with 80. Its name and date must come back with it.
		String[][] rows = {{"张三", "1001", "30"}, {"李四", "1002", "80"}, {"王五", "1003", "9"}};
		for (String[] row : rows) {
			LocalScoreHistoryModel model = new LocalScoreHistoryModel();
			model.setUsername(row[0]);
			model.setDate(row[1]);
			model.setScore(Integer.parseInt(row[2]));
			db.insertLocalScoreHistory(model);
		}
		LocalScoreHistoryModel best = db.selectHighestScore();
		assertEquals("李四 1002 80", best.getUsername() + " " + best.getDate() + " " + best.getScore());
	}

	@Test
	public void getObjectMapsEachRowToOneObject() {
		MatrixCursor cursor = new MatrixCursor(new String[] {"first", "second", "third"});
		cursor.addRow(new Object[] {1, 2, 3});
		cursor.addRow(new Object[] {4, 5, 6});
		// Columns first, second and third fill the matching values of PlayerStats, and two rows
		// give two objects in row order.
		PlayerStats[] stats = new Five_Database_Transaction(app()).getObject(cursor, PlayerStats.class);
		assertEquals(2, stats.length);
		assertEquals("1 2 3", stats[0].getFirst() + " " + stats[0].getSecond() + " " + stats[0].getThird());
		assertEquals("4 5 6", stats[1].getFirst() + " " + stats[1].getSecond() + " " + stats[1].getThird());

		cursor = new MatrixCursor(new String[] {"name", "data"});
		// The second cursor holds a String and a byte array; both land in Named's public fields,
		// and the array keeps its single byte, 7.
		cursor.addRow(new Object[] {"张三", new byte[] {7}});
		Named[] named = new Five_Database_Transaction(app()).getObject(cursor, Named.class);
		assertEquals("张三 7", named[0].name + " " + named[0].data[0]);
	}

	/** fields that start out null */
	public static class Named {
		/**
		 * These fields are matched to the name and data columns of the second cursor above.
		 */
		public String name;
		public byte[] data;
	}
}
