package com.elrivo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the game tables. getInstance keeps one shared helper so every caller opens the same
 * database file.
 */
public class FiveDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * columns: _id integer autoincrement, versionname text default '', versioncode integer default 0,
	 * imei text default '', softname text default '', subname text default '',
	 * channel text default '', fingerprint text default ''
	 */
	public static final String SQL_CREATE_TABLE_VERSION = "create table  if not exists five_version("
			+ "_id integer primary key autoincrement," + "versionname text default ''," 
			+ " versioncode integer default 0,"
			+ " imei text default '',"
			+ " softname TEXT default ''," 
			+ " subname TEXT　default '',"
			+ " channel TEXT default ''," + "fingerprint Text default '');";
	
	/**
	 *  columns: _id INTEGER PRIMARY KEY autoincrement, username TEXT default '匿名',
	 * score integer default 0, date TEXT default '2012.6.1'
	 */
	private static final String SQL_CREATE_TABLE_HISTORY = "create table if not exists local_score_history("
			+ "_id INTEGER PRIMARY KEY autoincrement,"
			+ " username TEXT default '匿名',"
			+ " score integer default 0,"
			+ " date TEXT default '2012.6.1');";
	
	/**
	 * 5子棋戏　历史局存储数据结构
	 * 
	 */
	private static final String SQL_CREATE_TABLE_GAME_RECORD = 	"create table if not exists five_game_record("
				+ "_id INTEGER PRIMARY KEY autoincrement,"
				+ "record_json TEXT,"
				+ "date TEXT);";

	private static FiveDatabaseHelper instance;

	public FiveDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	public static synchronized FiveDatabaseHelper getInstance(Context app) {
		if (instance == null) {
			// Schema version is fixed at 1 and onUpgrade is empty, so raising it would leave
			// existing tables as they are.
			instance = new FiveDatabaseHelper(app, "five_databese", null, 1);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each statement uses "if not exists", so running it against an existing database adds
		// nothing.
		db.execSQL(SQL_CREATE_TABLE_VERSION);
		db.execSQL(SQL_CREATE_TABLE_HISTORY);
		db.execSQL(SQL_CREATE_TABLE_GAME_RECORD);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
