/*
 * SQLiteOpenHelper for version 1 of scores.db. The first getWritableDatabase call runs onCreate,
 * which creates the three tables and seeds ClientTab with its single row. openDataBase keeps an
 * open handle that MyDB returns; MyDB returns null until openDataBase has run.
 */
package com.ixtavex.nevadaslotmachinehd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The score database: Score(ID, Name, Sore), LastDateTime(LastDate) and ClientTab(LastDate), which
 * holds one row.
 */
public class DbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "scores.db";
	private SQLiteDatabase myDataBase;

	public DbHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Score (ID INTEGER, Name TEXT, Sore INTEGER)");
		db.execSQL("CREATE TABLE LastDateTime (LastDate TEXT)");
		db.execSQL("CREATE TABLE ClientTab (LastDate TEXT)");
		ContentValues row = new ContentValues();
		row.put("LastDate", "");
		db.insert("ClientTab", null, row);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Creates the schema when the database does not exist yet. */
	public void createDataBase() throws IOException {
		getWritableDatabase();
		// The handle is closed right away, so callers must use openDataBase afterwards.
		close();
	}

	public void openDataBase() {
		myDataBase = getWritableDatabase();
	}

	public SQLiteDatabase MyDB() {
		return myDataBase;
	}
}
