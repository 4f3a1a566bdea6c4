/*
 * Runs CheckMsgTask, CollectTask and DelTask against a local HTTP server process on port 18080,
 * which is started once for the class. Before each test the device id is set to dev-1 and member
 * u1001 is stored. Each outcome is read from GlobalApp's hasMsg field or from the latest toast.
 */
package com.lansano.app.android.shenbingaskdoc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;

import com.lansano.app.android.shenbingaskdoc.db.DBHelper;
import com.lansano.app.android.shenbingaskdoc.ui.CheckMsgTask;
import com.lansano.app.android.shenbingaskdoc.ui.CollectTask;
import com.lansano.app.android.shenbingaskdoc.ui.DelTask;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The three server jobs, run against the stand-in in stubs/, which these tests start. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	private static Process server;
	private GlobalApp app;

	@BeforeClass
	public static void startServer() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/AskDocServer.java", "18080").redirectErrorStream(true)
				.redirectOutput(new File("target/AskDocServer.log")).start();
		// Polls until the port accepts a connection, up to 121 tries 250 ms apart (about 30
		// seconds), then rethrows the last failure.
		for (int i = 0;; i++) {
			try {
				new Socket("127.0.0.1", 18080).close();
				return;
			} catch (Exception e) {
				if (i == 120) {
					throw e;
				}
				Thread.sleep(250);
			}
		}
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void logIn() {
		app = (GlobalApp) RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
		storeMember("u1001", "pass1001");
	}

	/** Stores a member in memberinfo as the login would. */
	private void storeMember(String uid, String password) {
		ContentValues member = new ContentValues();
		member.put("muid", uid);
		member.put("mpassword", password);
		// Each call adds a row rather than replacing one; GlobalApp reads only the row with the
		// highest rowid, so the member stored latest wins.
		DBHelper helper = new DBHelper(app, DBHelper.DATABASE_FILENAME);
		helper.getWritableDatabase().insert("memberinfo", null, member);
		helper.close();
	}

	private static String toastOf(AsyncTask<String, Void, String> task, String... params) throws Exception {
		// get() waits for the background work, but onPostExecute is posted to the main looper, so
		// idle() must run before the toast exists.
		task.execute(params).get();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void checkMsgKeepsTheWaitingCount() throws Exception {
		new CheckMsgTask(app, app).execute().get();
		Field hasMsg = GlobalApp.class.getDeclaredField("hasMsg");
		hasMsg.setAccessible(true);
		assertEquals("3", hasMsg.get(app));
	}

	@Test
	public void collectTwiceThenRemoveTwice() throws Exception {
		assertEquals("收藏成功", toastOf(new CollectTask(app), "17", "jibing"));
		// Favourites stay on the server between calls, so collecting the same item again is
		// reported as already collected; DelTask takes the table first and the id second.
		assertEquals("已收藏", toastOf(new CollectTask(app), "17", "jibing"));
		assertEquals("移除成功", toastOf(new DelTask(app, app), "jibing", "17"));
		assertEquals("移除失败", toastOf(new DelTask(app, app), "jibing", "17"));
	}

	@Test
	public void collectWithWrongPasswordFails() throws Exception {
		// Stores a newer row with the same uid but another password, so the task sends credentials
		// the server rejects.
		storeMember("u1001", "wrong");
		assertEquals("收藏失败", toastOf(new CollectTask(app), "18", "jibing"));
	}
}
