package com.obtavel.OmInternationalSchool;

import android.widget.AdapterView;
import android.widget.TextView;

/** What the student screens' tests share: a row's text. */
public abstract class StudentTestCase extends AppTestCase {

	/** The text that the row at position shows in its view id. */
	protected static String row(AdapterView<?> list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString().trim();
	}
}
