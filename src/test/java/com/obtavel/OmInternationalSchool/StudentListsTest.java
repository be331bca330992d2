/*
 * Tests that the notice board and behaviour screens list the logged-in student's rows with their
 * dates and texts. Each row is read through StudentTestCase.row, which builds the row view from
 * the adapter and trims its text.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StudentListsTest extends StudentTestCase {

	@Test
	public void noticeboardListsTheNotices() throws Exception {
		loggedIn();
		NoticeboardActivity screen = Robolectric.buildActivity(NoticeboardActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.NoticeListView);
		// The adapter is set only after the data arrives, so the test waits for it before counting
		// rows.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("12-07-2024", row(list, 0, R.id.tv_notice_date));
		assertEquals("Parent Meeting", row(list, 0, R.id.tv_notice_title));
		assertEquals("Meeting for Std 5 parents on Saturday at 10 am.", row(list, 0, R.id.tv_notice_detail));
		assertEquals("Sports Day", row(list, 1, R.id.tv_notice_title));
	}

	@Test
	public void aNoticeOfOnlyADateIsListed() throws Exception {
		// The added notice has a date but empty strings in its last two columns. The stored login
		// is switched to student 102's values, so the list includes it and shows three rows.
		serviceData("INSERT INTO notice VALUES(4, 1, 2, 8, '2024-07-20', '', '')");
		loggedIn().edit().putString("GRNO", "102").putString("STN_ID", "8").putString("DIV_ID", "4").commit();
		NoticeboardActivity screen = Robolectric.buildActivity(NoticeboardActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.NoticeListView);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// The stored '2024-07-20' is shown as 20-07-2024, and this notice is listed first.
		assertEquals("20-07-2024", row(list, 0, R.id.tv_notice_date));
		assertEquals("Science Fair", row(list, 1, R.id.tv_notice_title));
	}

	@Test
	public void behaviourListsTheRemarks() throws Exception {
		loggedIn();
		BehaviourActivity screen = Robolectric.buildActivity(BehaviourActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.BehaviourListView);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("05-07-2024", row(list, 0, R.id.tv_beh_title));
		assertEquals("Helps classmates in group work", row(list, 0, R.id.tv_beh_detail));
		assertEquals("Homework not complete", row(list, 1, R.id.tv_beh_detail));
	}
}
