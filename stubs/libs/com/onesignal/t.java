package com.onesignal;

// Plain stand-in for the renamed OneSignal opened-notification result (com.onesignal.t)
// that an ab.f handler gets: a the notification, b the action, whose a is its type.
// Nothing is ever delivered (see ab).

public class t {

	public s a;
	public c b;

	public static class c {
		public s.a_2 a;
	}
}
