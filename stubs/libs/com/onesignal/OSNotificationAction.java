package com.onesignal;

// Plain stand-in for OneSignal's notification action (OSNotificationAction): its type. Nothing
// is ever delivered (see OneSignal).

public class OSNotificationAction {

	public ActionType type;

	public enum ActionType {
		Opened
	}
}
