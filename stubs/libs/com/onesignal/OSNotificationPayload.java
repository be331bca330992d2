package com.onesignal;

// Plain stand-in for OneSignal's notification payload (OSNotificationPayload): the
// notification's additional data. Nothing is ever delivered (see OneSignal).

import org.json.JSONObject;

public class OSNotificationPayload {

	public JSONObject additionalData;
}
