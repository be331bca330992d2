/*
 * Robolectric tests of the ExamResult screen for the logged-in student. They check the marks of
 * the exam picked for another session, and a total alongside a non-numeric mark. The same figures
 * are then read back with the connection gone. Each online check waits on a text view that the
 * screen fills once the service has answered.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExamResultTest extends StudentTestCase {

	@Test
	public void showsTheChosenExamsMarks() throws Exception {
		loggedIn();
		ExamResult screen = Robolectric.buildActivity(ExamResult.class).setup().get();
		Spinner exams = (Spinner) screen.findViewById(R.id.examNameSpinner);
		TextView max = (TextView) screen.findViewById(R.id.tv_max_marks);
		// A non-empty maximum marks the first load as done, so the session change below starts
		// from a settled screen.
		waitFor(() -> max.getText().length() > 0);
		// with false, as a tap selects: Robolectric's setSelection(1) calls the listener once more itself
		((Spinner) screen.findViewById(R.id.spnrSession)).setSelection(1, false);
		// Choosing the second session must reload everything: the exam spinner moves to Annual
		// Exam, and the total, the maximum and the subject rows all follow it.
		waitFor(() -> "200".equals(max.getText().toString()));
		assertEquals("Annual Exam", exams.getSelectedItem().toString());
		assertEquals("159", ((TextView) screen.findViewById(R.id.tv_marks)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.listStudentMarks);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("English 81", row(list, 1, R.id.tv_res_subject) + " " + row(list, 1, R.id.tv_res_obtained));
	}

	@Test
	public void absentCountsZeroAndOfflineShowsTheCache() throws Exception {
		loggedIn();
		ExamResult screen = Robolectric.buildActivity(ExamResult.class).setup().get();
		TextView obtained = (TextView) screen.findViewById(R.id.tv_marks);
		waitFor(() -> obtained.getText().length() > 0);
		assertEquals("Unit Test 1", ((Spinner) screen.findViewById(R.id.examNameSpinner)).getSelectedItem().toString());
		// The 54 total stands with Science marked AB among the four subjects; the test's name
		// takes that AB as zero.
		assertEquals("54", obtained.getText().toString());
		assertEquals("100", ((TextView) screen.findViewById(R.id.tv_max_marks)).getText().toString());
		offline();
		// This screen is built after offline() and read without waiting, so the 54, the 100 and
		// the four rows must come from what the device stored during the online screen above.
		ExamResult offlineScreen = Robolectric.buildActivity(ExamResult.class).setup().get();
		assertEquals("54 of 100", ((TextView) offlineScreen.findViewById(R.id.tv_marks)).getText() + " of "
				+ ((TextView) offlineScreen.findViewById(R.id.tv_max_marks)).getText());
		ListView cached = (ListView) offlineScreen.findViewById(R.id.listStudentMarks);
		assertEquals(4, cached.getAdapter().getCount());
		assertEquals("Science AB", row(cached, 2, R.id.tv_res_subject) + " " + row(cached, 2, R.id.tv_res_obtained));
	}
}
