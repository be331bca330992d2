package com.obtavel.OmInternationalSchool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolservice.SchoolService;

/** Runs each test class against a fresh school service stand-in, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@BeforeClass
	public static void startService() throws Exception {
		int port = SchoolService.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@AfterClass
	public static void stopService() throws Exception {
		SchoolService.stop();
	}

	/** Lets the main looper run, and background tasks finish, until the condition holds (20 s at most). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(20);
		}
	}

	/** Runs the statements on the stand-in's data, for a case that needs rows of its own. */
	protected static void serviceData(String... statements) throws Exception {
		try (Connection db = DriverManager.getConnection("jdbc:h2:mem:school"); Statement statement = db.createStatement()) {
			for (String sql : statements)
				statement.execute(sql);
		}
	}

	/** Lets the background tasks started so far end: one queued after them on the same serial executor ends after them. */
	protected static void settle() throws InterruptedException {
		boolean[] done = new boolean[1];
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				done[0] = true;
			}
		}.execute();
		waitFor(() -> done[0]);
	}

	/** Takes the device's connection away. */
	protected static void offline() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	/** The preferences that LoginActivity leaves for student 101 of the stand-in. */
	protected static SharedPreferences loggedIn() {
		SharedPreferences pref = RuntimeEnvironment.getApplication()
				.getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
		pref.edit().putString("GRNO", "101").putString("SCHOOLID", "1").putString("STREAM", "General")
				.putString("MEDIUM", "English").putString("STD", "5").putString("DIV", "A")
				.putString("STN_ID", "5").putString("DIV_ID", "1").putString("SESSIONID", "2")
				.putString("SCHOOLNAME", "Greenfield Academy").putString("STUNAME", "Aarav")
				.putString("DBNAME", "greenfield_db").putString("DBUNAME", "greenfield_db")
				.putString("DBPWD", "greenfield_pw").commit();
		return pref;
	}
}
