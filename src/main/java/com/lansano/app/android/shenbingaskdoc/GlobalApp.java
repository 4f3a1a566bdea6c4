package com.lansano.app.android.shenbingaskdoc;

import android.app.Application;
import android.database.Cursor;
import android.provider.Settings;

import com.lansano.app.android.shenbingaskdoc.db.DBHelper;

/**
 * The app's Application: the device id, the member stored last in memberinfo, and the server's
 * last reply to the message check.
 */
public class GlobalApp extends Application {
	private String hasMsg;
	private DBHelper dbHelper;

	@Override
	public void onCreate() {
		super.onCreate();
		dbHelper = new DBHelper(this, DBHelper.DATABASE_FILENAME);
	}

	public String getDeviceid() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getUid() {
		return member("muid");
	}

	public String getPwd() {
		return member("mpassword");
	}

	public void setHasMsg(String hasMsg) {
		this.hasMsg = hasMsg;
	}

	/** That column of the member stored last, or null when no member is stored. */
	private String member(String column) {
		Cursor c = dbHelper.getReadableDatabase().query("memberinfo", new String[] { column }, null, null, null, null, "rowid desc", "1");
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}
}
