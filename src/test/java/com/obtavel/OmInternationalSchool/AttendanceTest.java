package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AttendanceTest extends StudentTestCase {

	@Test
	public void showsTheSessionsAttendance() throws Exception {
		loggedIn();
		AttendenceActivity screen = Robolectric.buildActivity(AttendenceActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_attendance);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("2024-2025", ((Spinner) screen.findViewById(R.id.spnrSession)).getSelectedItem().toString());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("02-07-2024 Absent Sick leave", row(list, 1, R.id.tv_att_date) + " " + row(list, 1, R.id.tv_att_status)
				+ " " + row(list, 1, R.id.tv_att_remark));
	}

	@Test
	public void rowsOfFewerThanThreeColumnsShowZeros() throws Exception {
		loggedIn();
		AttendenceActivity screen = Robolectric.buildActivity(AttendenceActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_attendance);
		waitFor(() -> list.getAdapter() != null);
		// with false, as a tap selects: Robolectric's setSelection(1) calls the listener once more itself
		((Spinner) screen.findViewById(R.id.spnrSession)).setSelection(1, false);
		waitFor(() -> row(list, 0, R.id.tv_att_date).equals("11-03-2024"));
		assertEquals("On time", row(list, 0, R.id.tv_att_remark));
		assertEquals("13-03-2024", row(list, 2, R.id.tv_att_date));
		assertEquals("0", row(list, 2, R.id.tv_att_status));
		assertEquals("0", row(list, 2, R.id.tv_att_remark));
	}

	@Test
	public void offlineReadsTheStoredAttendance() throws Exception {
		loggedIn();
		offline();
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("INSERT INTO STU_ATTENDANCE VALUES(?,?,?)", new Object[] { "2024-2025", "01-07-2024", "Present" });
		AttendenceActivity screen = Robolectric.buildActivity(AttendenceActivity.class).setup().get();
		assertEquals("2024-2025", ((Spinner) screen.findViewById(R.id.spnrSession)).getSelectedItem());
		assertEquals("Present", ((ListView) screen.findViewById(R.id.lv_attendance)).getAdapter().getItem(0));
	}
}
