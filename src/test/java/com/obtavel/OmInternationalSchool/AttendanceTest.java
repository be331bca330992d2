/*
 * Robolectric tests of AttendenceActivity for the student that loggedIn sets up. They cover the
 * default session's rows, the other session with a row whose remark is empty, and the offline path
 * that reads STU_ATTENDANCE on the device. The online tests wait for the list's adapter before
 * reading it. The offline test reads right after setup, so that path must fill the screen during
 * setup.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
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
		// The spinner opens on the current session, and the school service holds three attendance
		// rows for it.
		assertEquals("2024-2025", ((Spinner) screen.findViewById(R.id.spnrSession)).getSelectedItem().toString());
		assertEquals(3, list.getAdapter().getCount());
		// Row 1 is the second record; joining its three texts with spaces shows that date, status
		// and remark each land in their own TextView.
		assertEquals("02-07-2024 Absent Sick leave", row(list, 1, R.id.tv_att_date) + " " + row(list, 1, R.id.tv_att_status)
				+ " " + row(list, 1, R.id.tv_att_remark));
	}

	@Test
	public void anEmptyRemarkKeepsTheStatus() throws Exception {
		loggedIn();
		AttendenceActivity screen = Robolectric.buildActivity(AttendenceActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_attendance);
		waitFor(() -> list.getAdapter() != null);
		// with false, as a tap selects: Robolectric's setSelection(1) calls the listener once more itself
		((Spinner) screen.findViewById(R.id.spnrSession)).setSelection(1, false);
		// When the first row's date changes, the rows of the newly chosen session have replaced
		// the old ones.
		waitFor(() -> row(list, 0, R.id.tv_att_date).equals("11-03-2024"));
		assertEquals("On time", row(list, 0, R.id.tv_att_remark));
		assertEquals("13-03-2024", row(list, 2, R.id.tv_att_date));
		assertEquals("Present", row(list, 2, R.id.tv_att_status));
		// Row 2's remark is empty, yet its status still reads Present, and the remark shows as an
		// empty string rather than placeholder text.
		assertEquals("", row(list, 2, R.id.tv_att_remark));
	}

	@Test
	public void offlineReadsTheStoredAttendance() throws Exception {
		loggedIn();
		offline();
		// Two rows of one session go straight into the device table after the connection is taken
		// away, before the screen is built.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("INSERT INTO STU_ATTENDANCE VALUES(?,?,?),(?,?,?)", new Object[] { "2024-2025", "01-07-2024", "Present",
						"2024-2025", "02-07-2024", "Absent" });
		AttendenceActivity screen = Robolectric.buildActivity(AttendenceActivity.class).setup().get();
		Spinner sessions = (Spinner) screen.findViewById(R.id.spnrSession);
		// The two stored rows share one session, and the spinner lists it once.
		assertEquals(1, sessions.getAdapter().getCount());
		// Compared without toString, so the offline spinner must hold the session as a plain
		// String, unlike the online check.
		assertEquals("2024-2025", sessions.getSelectedItem());
		ListAdapter rows = ((ListView) screen.findViewById(R.id.lv_attendance)).getAdapter();
		assertEquals(2, rows.getCount());
		// The offline list's items must themselves read as the stored statuses, in the order they
		// were inserted.
		assertEquals("Present Absent", rows.getItem(0) + " " + rows.getItem(1));
	}
}
