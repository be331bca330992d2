package com.obtavel.OmInternationalSchool;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What the student screens' tests share: a row's text, and no connection. */
public abstract class StudentTestCase extends AppTestCase {

	/** The text that the row at position shows in its view id. */
	protected static String row(AdapterView<?> list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString().trim();
	}

	protected static void offline() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}
}
