package com.onesignal;

// Plain stand-in for the renamed OneSignal push notification service (com.onesignal.ab),
// which can't be had here: no server, no registration, no delivery. It keeps the
// calls LoginActivity makes: log levels, start with an opened-notification handler
// (never called), the device's player id (made once per install and kept in the
// app's preferences; no registration id) and a tag, which goes nowhere.

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ab {

	public enum e {
		VERBOSE, NONE
	}

	public interface d {
		void a(String playerId, String registrationId);
	}

	public interface f {
		void a(t result);
	}

	public static class a_2 {

		public a_2 a(f handler) {
			return this;
		}

		public a_2 a(boolean value) {
			return this;
		}

		public void a() {
		}
	}

	static Context context;

	public static void a(e logLevel, e visualLevel) {
	}

	public static a_2 a(Context context) {
		ab.context = context.getApplicationContext();
		return new a_2();
	}

	public static void a(d handler) {
		SharedPreferences prefs = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
		String playerId = prefs.getString("player_id", null);
		if (playerId == null) {
			playerId = UUID.randomUUID().toString();
			prefs.edit().putString("player_id", playerId).commit();
		}
		handler.a(playerId, null);
	}

	public static void a(String key, String value) {
	}
}
