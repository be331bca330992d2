package com.onesignal;

// Plain stand-in for the OneSignal push notification service (OneSignal 3's API), which can't
// be had here: no server, no registration, no delivery. It keeps the calls LoginActivity makes:
// log levels, start with an opened-notification handler (never called), the device's player id
// (made once per install and kept in the app's preferences; no registration id) and a tag,
// which goes nowhere.

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OneSignal {

	public enum LOG_LEVEL {
		VERBOSE, NONE
	}

	public interface IdsAvailableHandler {
		void idsAvailable(String userId, String registrationId);
	}

	public interface NotificationOpenedHandler {
		void notificationOpened(OSNotificationOpenResult result);
	}

	public static class Builder {

		public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
			return this;
		}

		public Builder unsubscribeWhenNotificationsAreDisabled(boolean value) {
			return this;
		}

		public void init() {
		}
	}

	static Context context;

	public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
	}

	public static Builder startInit(Context context) {
		OneSignal.context = context.getApplicationContext();
		return new Builder();
	}

	public static void idsAvailable(IdsAvailableHandler handler) {
		SharedPreferences prefs = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
		String playerId = prefs.getString("player_id", null);
		if (playerId == null) {
			playerId = UUID.randomUUID().toString();
			prefs.edit().putString("player_id", playerId).commit();
		}
		handler.idsAvailable(playerId, null);
	}

	public static void sendTag(String key, String value) {
	}
}
