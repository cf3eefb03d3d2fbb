/*
 * Runs the SQL for the version, score-history and game-record tables through one shared
 * SQLiteDatabase. Each constructor call re-fetches that handle from SqliteDatabaseProvider, which
 * reopens it after destory has closed it, so an instance must be built before any other method is
 * used. Version and score rows are copied column by column into model objects. A game record is
 * stored whole as Gson JSON and turned back into objects on read. getObject is a general
 * reflection-based mapper from a cursor to an array of objects.
 */
package com.elrivo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrivo.record.GameRecord;
import com.elrivo.model.LocalScoreHistoryModel;
import com.elrivo.model.VersionModel;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class Five_Database_Transaction {
	/**
	 * Static and shared by every instance and by the static delete method; the last constructor
	 * call sets it.
	 */
	private static SQLiteDatabase _db = null;
	
	public Five_Database_Transaction(Context context){
		_db = SqliteDatabaseProvider.getDatabase(context);
	}
	
	/**
	 * Closes the shared handle for every instance at once; later calls fail until a new instance
	 * reopens it.
	 */
	public void destory(){
		_db.close();
	}
	
	/**
	 * Bind values follow the column list in order, so the seven getters must stay aligned with it.
	 */
	public void insertVersion(VersionModel m){
		Object[] args ={m.getVersionname(),m.getVersioncode(),m.getImei(),
				m.getSoftname(),m.getSubname(),m.getChannel(),m.getFingerprint()};
		_db.execSQL("insert into five_version(versionname,versioncode,imei,softname," +
				"subname,channel,fingerprint) values(?,?,?,?,?,?,?)", args);
	}
	
	//保存最新记分信息
	public void insertLocalScoreHistory(LocalScoreHistoryModel m){
		// Column order here is username, date, score, and the argument order matches it.
		Object[] args ={m.getUsername(),m.getDate(),m.getScore()};
		_db.execSQL("insert into local_score_history(username,date,score) values(?,?,?)", args);
	}
	
	public VersionModel selectFristInstalVersion(){
		// Autoincrement gives the first inserted row _id 1, so this reads the earliest version
		// record, or returns null if the table is empty.
		Cursor cursor = _db.rawQuery("select * from five_version where _id = 1", null);
		if (cursor.moveToFirst()) {
			VersionModel versionModel = new VersionModel();
			
			int columnIndex_versionname = cursor.getColumnIndex("versionname");
			int columnIndex_versioncode = cursor.getColumnIndex("versioncode");
			int columnIndex_softname = cursor.getColumnIndex("softname");
			int columnIndex_subname = cursor.getColumnIndex("subname");
			int columnIndex_imei = cursor.getColumnIndex("imei");
			int columnIndex_channel = cursor.getColumnIndex("channel");
			int columnIndex_fingerprint = cursor.getColumnIndex("fingerprint");
			
			versionModel.setChannel(cursor.getString(columnIndex_channel));
			versionModel.setImei(cursor.getString(columnIndex_imei));
			versionModel.setSoftname(cursor.getString(columnIndex_softname));
			versionModel.setSubname(cursor.getString(columnIndex_subname));
			versionModel.setVersioncode(cursor.getInt(columnIndex_versioncode));
			versionModel.setVersionname(cursor.getString(columnIndex_versionname));
			versionModel.setFingerprint(cursor.getString(columnIndex_fingerprint));
			cursor.close();
			return versionModel;
		}
		cursor.close();
		return null;
	}
	public VersionModel selectLastVersion(){
		// Ordering by _id descending with limit "1" yields the most recently inserted version row.
		Cursor cursor = _db.query("five_version", null, null, null, null, null, "_id desc","1");
		if (cursor.moveToFirst()) {
			VersionModel versionModel = new VersionModel();

			int columnIndex_versionname = cursor.getColumnIndex("versionname");
			int columnIndex_versioncode = cursor.getColumnIndex("versioncode");
			int columnIndex_softname = cursor.getColumnIndex("softname");
			int columnIndex_subname = cursor.getColumnIndex("subname");
			int columnIndex_imei = cursor.getColumnIndex("imei");
			int columnIndex_channel = cursor.getColumnIndex("channel");
			int columnIndex_fingerprint = cursor.getColumnIndex("fingerprint");

			versionModel.setChannel(cursor.getString(columnIndex_channel));
			versionModel.setImei(cursor.getString(columnIndex_imei));
			versionModel.setSoftname(cursor.getString(columnIndex_softname));
			versionModel.setSubname(cursor.getString(columnIndex_subname));
			versionModel.setVersioncode(cursor.getInt(columnIndex_versioncode));
			versionModel.setVersionname(cursor.getString(columnIndex_versionname));
			versionModel.setFingerprint(cursor.getString(columnIndex_fingerprint));
			cursor.close();
			return versionModel;
		}
		cursor.close();
		return null;
	}
	
	//读取最高记分
	public LocalScoreHistoryModel selectHighestScore(){
		// Limit "0,1" means offset 0, count 1, so only the top score row is read; which row wins
		// among equal scores is not fixed by the query.
		Cursor cursor = _db.query("local_score_history", null, null, null, null, null, "score desc","0,1");
		if (cursor.moveToFirst()) {
			LocalScoreHistoryModel ScoreHistoryModel = new LocalScoreHistoryModel();
			int columnIndex_date = cursor.getColumnIndex("date");
			int columnIndex_score = cursor.getColumnIndex("score");
			int columnIndex_name = cursor.getColumnIndex("username");
			ScoreHistoryModel.setDate(cursor.getString(columnIndex_date));
			ScoreHistoryModel.setScore(cursor.getInt(columnIndex_score));
			ScoreHistoryModel.setUsername(cursor.getString(columnIndex_name));
			cursor.close();
			return ScoreHistoryModel;
		}
		cursor.close();
		return null;
	}
	
	/**
	 * 创建对象集合
	 * @param cls　必须有一个默认构造方法
	 */
	public <T> T[] getObject(Cursor cursor,Class<T> cls){
		// Stays null when the cursor has no rows, so callers must check for null rather than for
		// an empty array.
		T[] objects = null;
		if (cursor.moveToFirst()) {
			// The array is sized to the full row count and filled from the first row on, so the
			// cursor's position before the call does not matter.
			T[] instances = (T[]) java.lang.reflect.Array.newInstance(cls, cursor.getCount());
			// Only public fields, inherited ones included, are filled; each is matched to the
			// cursor column that has the same name.
			Field[] fields = cls.getFields();
			int i = 0 ;
			do {
				for (Field field : fields) {
					field.setAccessible(true);
					int index = cursor.getColumnIndex(field.getName());
					try {
						// The first field handled for a row creates the object through the public
						// no-argument constructor.
						if (instances[i] == null) instances[i] = cls.getConstructor().newInstance();
						Class<?> type = field.getType();
						// Fields whose types are not listed below keep their default values. For
						// PlayerStats, the three int fields first, second and third would each be
						// read with getInt.
						if (type == int.class || type == Integer.class) {
							field.set(instances[i], cursor.getInt(index));
						}else if (type == String.class) {
							field.set(instances[i], cursor.getString(index));
						}else if (type == long.class || type == Long.class) {
							field.set(instances[i], cursor.getLong(index));
						}else if (type == double.class || type == Double.class) {
							field.set(instances[i], cursor.getDouble(index));
						}else if (type == float.class || type == Float.class) {
							field.set(instances[i], cursor.getFloat(index));
						}else if (type == short.class || type == Short.class) {
							field.set(instances[i], cursor.getShort(index));
						}else if (type == byte[].class) {
							field.set(instances[i], cursor.getBlob(index));
						}
						
					} catch (IllegalArgumentException e) {
						throw new RuntimeException(e);
					} catch (SecurityException e) {
						throw new RuntimeException(e);
					} catch (InstantiationException e) {
						throw new RuntimeException(e);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e);
					} catch (NoSuchMethodException e) {
						throw new RuntimeException(e);
					}
					
				}
				i++;
			} while (cursor.moveToNext());
			objects = instances;
		}
		// The cursor is left open and positioned after the last row; the caller owns it and must
		// close it.
		return objects;
	}
	
	public void insertFiveGameRecord(GameRecord gameRecord){
		Gson gson = new Gson();
		String json = gson.toJson(gameRecord);
		// The date is also stored in its own column so rows can be sorted without parsing the
		// JSON.
		Object[] args ={gameRecord.getDate(),json};
		_db.execSQL("insert into five_game_record(date,record_json) values(?,?)", args);
	}
	
	public ArrayList<GameRecord> selectFiveGameRecord(){
		// Dates are TEXT, so "date desc" sorts them as strings, and limit "0,1" returns at most
		// one record. The list is empty when the table has no rows.
		Cursor cursor = _db.query("five_game_record", null, null, null, null, null, "date desc","0,1");
		ArrayList<GameRecord> records = new ArrayList<GameRecord>();
		Gson gson = new Gson();
		if (cursor.moveToFirst()) {
			do {
				int index = cursor.getColumnIndex("record_json");
				records.add(gson.fromJson(cursor.getString(index), GameRecord.class));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;
	}
	
	/**
	 * Static, so it relies on a handle already set by a constructor call; it removes every game
	 * record.
	 */
	public static void DELETE_FiveGameRecord(){
		_db.execSQL("delete from five_game_record ");
	}

	public void updata(){
		Cursor cursor = _db.rawQuery("select * from five_game_record ", null);
		// If two or more records exist, all of them are deleted, not only the extras.
		if(cursor!=null&&cursor.getCount()>1){
			DELETE_FiveGameRecord();
		}
		cursor.close();
	}
}
