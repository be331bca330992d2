package com.onesignal;

// Plain stand-in for the renamed OneSignal notification (com.onesignal.s): d its
// payload, whose d is the notification's additional data; s.a_2 the type of an
// opened notification's action. Nothing is ever delivered (see ab).

public class s {

	public b d;

	public static class b {
		public org.json.JSONObject d;
	}

	public enum a_2 {
		Opened
	}
}
