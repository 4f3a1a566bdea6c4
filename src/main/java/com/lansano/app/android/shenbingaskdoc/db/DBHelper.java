/*
 * Opens the app's main SQLite database through SQLiteOpenHelper and builds five tables the first
 * time the file is created: memberinfo, favorite, zixuninfo, keshi and keshiitem. The shorter
 * constructors chain down to the platform one, filling in a null cursor factory and VERSION when
 * they are left out. The platform then calls onCreate or onUpgrade when the database is first
 * opened.
 */
package com.lansano.app.android.shenbingaskdoc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	
	/**
	 * The two-argument constructor passes this version to the platform. The platform compares it
	 * with the version stored in the file to decide whether onUpgrade runs.
	 */
	public static final int VERSION = 1;
	public static final String DATABASE_PATH = "/data/data/com.lansano.app.android.shenbingaskdoc/data";
	public static final String DATABASE_FILENAME = "iaskdocnew.db";
	public static final String DB_NAME = "/data/data/com.lansano.app.android.shenbingaskdoc/data/iaskdocnew.db";
    public static final String ROOT_DB_PATH = "/data/data/com.lansano.app.android.shenbingaskdoc/data";

    /**
     * Unlike the other four tables, memberinfo declares no primary key, so its rows are told apart
     * only by SQLite's implicit rowid.
     */
    private static final String MEMBERINFO_DATABASE_CREATE = "create table if not EXISTS memberinfo(mid text  , muid text ,mtoken text, mname text , mpassword text,phonenum text, email text,xingbie text,age int,createtime text,lasttime text,param1 text,param2 text,beizhu text )";
    private static final String keshiitem_database_create = "create table if not EXISTS keshiitem(itemid INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , keshicode TEXT, keshiname TEXT,itemcode TEXT,itemname TEXT,itemename TEXT,itembiecheng TEXT,ishot INTEGER DEFAULT 0 )";
    private static final String keshi_database_create = "create table if not EXISTS keshi(keshiid INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , keshicode TEXT, keshiname TEXT,keshiename TEXT,keshibiecheng TEXT )";
    private static final String FAVORITE_DATABASE_CREATE = "create table if not EXISTS favorite(objectID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL   ,oid text,objectname text, objectType text , favoriteName text , createTime text )";
    private static final String zixuninfo_database_create = "create table if not EXISTS zixuninfo(itemid INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  ,zixunleibie TEXT, zixuntime TEXT,oid text,zixunyiyuan TEXT,zixunneirong TEXT )";
	
	
	
	
	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public DBHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}
	
	public DBHelper(Context context, String name) {
		this(context, name, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("create a database");
		// Each statement uses "if not EXISTS", so a table already in the file is left as it is
		// instead of making execSQL throw.
		db.execSQL(MEMBERINFO_DATABASE_CREATE);	
        db.execSQL(FAVORITE_DATABASE_CREATE);
        db.execSQL(zixuninfo_database_create);
        db.execSQL(keshi_database_create);
        db.execSQL(keshiitem_database_create);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// This only logs, so an upgrade leaves the existing tables and data as they were.
		System.out.println("upgrade a database");
	}

}
