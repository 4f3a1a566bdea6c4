/*
 * Checks, on Robolectric's Android environment, that DBHelper builds the app's tables, and that
 * JibingDBHelper's jibing table can be written and then found again by its pinyin column.
 */
package com.lansano.app.android.shenbingaskdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lansano.app.android.shenbingaskdoc.db.DBHelper;
import com.lansano.app.android.shenbingaskdoc.db.JibingDBHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/**
	 * Lists table names from sqlite_master; the type filter leaves out indexes, views and
	 * triggers.
	 */
	private static List<String> tables(SQLiteDatabase db) {
		List<String> names = new ArrayList<String>();
		Cursor c = db.rawQuery("select name from sqlite_master where type = ?", new String[] { "table" });
		while (c.moveToNext()) {
			names.add(c.getString(0));
		}
		c.close();
		return names;
	}

	@Test
	public void appDatabaseGetsItsFiveTables() {
		// Opening the writable database is what runs the helper's table creation on a new file.
		SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication(), DBHelper.DATABASE_FILENAME).getWritableDatabase();
		// Uses containsAll rather than equals, because SQLite and Android add tables of their own,
		// such as android_metadata.
		assertTrue(tables(db).containsAll(Arrays.asList("memberinfo", "favorite", "zixuninfo", "keshi", "keshiitem")));
		db.close();
	}

	@Test
	public void jibingDatabaseFindsADiseaseByPinyin() {
		SQLiteDatabase db = new JibingDBHelper(RuntimeEnvironment.getApplication(), JibingDBHelper.DATABASE_FILENAME).getWritableDatabase();
		ContentValues disease = new ContentValues();
		disease.put("jibingname", "感冒");
		disease.put("pinyin", "ganmao");
		db.insert("jibing", null, disease);
		Cursor c = db.query("jibing", new String[] { "jibingname" }, "pinyin = ?", new String[] { "ganmao" }, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("感冒", c.getString(0));
		c.close();
		// The disease database holds a favorite table as well, apart from the app database's one.
		assertTrue(tables(db).contains("favorite"));
		db.close();
	}
}
