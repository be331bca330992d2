package com.onesignal;

// Plain stand-in for OneSignal's notification (OSNotification): its payload. Nothing is ever
// delivered (see OneSignal).

public class OSNotification {

	public OSNotificationPayload payload;
}
