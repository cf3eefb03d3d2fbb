/*
 * Hands out one shared writable SQLite connection, built on the first call and rebuilt through the
 * FiveDatabaseHelper singleton whenever it is missing or closed.
 */
package com.elrivo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SqliteDatabaseProvider {
	private static SQLiteDatabase database;

	private SqliteDatabaseProvider() {	}

	public static synchronized SQLiteDatabase getDatabase(Context context) {
		// Rebuilding a closed handle is what lets Five_Database_Transaction keep working after
		// destory.
		if (database == null || database.isOpen() ==false) {
			FiveDatabaseHelper databaseHelper = FiveDatabaseHelper.getInstance(context);
			database = databaseHelper.getWritableDatabase();
		}
		return database;
	}
}
