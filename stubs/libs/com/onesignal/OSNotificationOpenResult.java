package com.onesignal;

// Plain stand-in for OneSignal's opened-notification result (OSNotificationOpenResult) that a
// NotificationOpenedHandler gets: the notification and the action taken on it. Nothing is ever
// delivered (see OneSignal).

public class OSNotificationOpenResult {

	public OSNotification notification;
	public OSNotificationAction action;
}
