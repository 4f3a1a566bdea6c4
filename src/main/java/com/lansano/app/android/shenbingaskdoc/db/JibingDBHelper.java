/*
 * Opens a SQLite database through SQLiteOpenHelper. The shorter constructors fill in a null cursor
 * factory and VERSION, so new JibingDBHelper(ctx, name) opens the database at version 1.
 */
package com.lansano.app.android.shenbingaskdoc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper for jibing.db. onCreate creates its two tables, jibing and favorite, the first time the
 * file is made.
 */
public class JibingDBHelper extends SQLiteOpenHelper {
	
	public static final int VERSION = 1;
	public static final String DATABASE_PATH = "/data/data/com.lansano.app.android.shenbingaskdoc/data";
	public static final String DATABASE_FILENAME = "jibing.db";
	public static final String DB_NAME = "/data/data/com.lansano.app.android.shenbingaskdoc/data/jibing.db";
    public static final String ROOT_DB_PATH = "/data/data/com.lansano.app.android.shenbingaskdoc/data";
    
    /**
     * Both tables key their rows on an AUTOINCREMENT id, so SQLite never reuses an id after a row
     * is deleted.
     */
    private static final String JIBING_DATABASE_CREATE = "create table if not EXISTS jibing(id INTEGER  PRIMARY KEY  AUTOINCREMENT  NOT NULL , jibingname text ,pinyin text )";
    private static final String FAVORITE_DATABASE_CREATE = "create table if not EXISTS favorite(id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL   ,jibing text,pinyin text )";
	
	
	
	
	public JibingDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public JibingDBHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}
	
	public JibingDBHelper(Context context, String name) {
		this(context, name, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The jibing table is created before favorite. Because of "if not EXISTS", each statement
		// does nothing for a table that is already present.
		db.execSQL(JIBING_DATABASE_CREATE);
		db.execSQL(FAVORITE_DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// This only logs, so raising the version leaves both tables and their rows unchanged.
		System.out.println("upgrade a database");
	}

}
