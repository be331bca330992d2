/*
 * Robolectric tests of HomeWorkActivity. Picking a date and submitting lists that day's homework.
 * Tapping a row opens HWDetailActivity with the row's details string, and that screen loads the
 * image of that name. A homework with empty details still appears. Both tests wait for the session
 * spinner's adapter before touching the form.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeworkTest extends StudentTestCase {

	@Test
	public void submitListsThePickedDaysHomeworkAndOpensItsImage() throws Exception {
		loggedIn();
		HomeWorkActivity screen = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
		Spinner sessions = (Spinner) screen.findViewById(R.id.spnr_session);
		// The session list comes from the service, so its adapter shows up only after an answer.
		waitFor(() -> sessions.getAdapter() != null);
		assertEquals("2024-2025", sessions.getSelectedItem().toString());
		screen.findViewById(R.id.imgbtn_calender).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so the 6 here is July and the field's month part must
		// read 07.
		picker.updateDate(2024, 6, 16);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		EditText date = (EditText) screen.findViewById(R.id.etxt_date);
		// The picker's result reaches the field through its listener, so the test waits for the
		// text before submitting.
		waitFor(() -> date.getText().toString().equals("16-07-2024"));
		screen.findViewById(R.id.btn_submit).performClick();
		ListView list = (ListView) screen.findViewById(R.id.lv_hw);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		// The day has one homework, and its details field holds the image's file name.
		assertEquals("16-07-2024 Science hw_science.png", row(list, 0, R.id.tv_hw_date) + " " + row(list, 0, R.id.tv_hw_subject)
				+ " " + row(list, 0, R.id.tv_hw_details));
		// getView builds a fresh row for position 0, and performItemClick hands it to the list's
		// item click listener as a tap would.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		// The tapped row's details travel in the extra named value.
		assertEquals("hw_science.png", detail.getStringExtra("value"));
		HWDetailActivity image = Robolectric.buildActivity(HWDetailActivity.class, detail).setup().get();
		ImageView view = (ImageView) image.findViewById(R.id.img_hw1);
		// The image is set only after some delay, so the test polls until img_hw1 has a drawable.
		waitFor(() -> view.getDrawable() != null);
	}

	@Test
	public void homeworkWithEmptyDetailsIsListed() throws Exception {
		// Adds a homework whose details are the empty string; the row stores its date year first,
		// while the form's field takes it day first.
		serviceData("INSERT INTO homework VALUES(6, 1, 2, 5, 1, '2024-07-17', 'Art', '')");
		loggedIn();
		HomeWorkActivity screen = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
		Spinner sessions = (Spinner) screen.findViewById(R.id.spnr_session);
		waitFor(() -> sessions.getAdapter() != null);
		((EditText) screen.findViewById(R.id.etxt_date)).setText("17-07-2024");
		// The field's text is set directly, without the picker, and submit uses that day.
		screen.findViewById(R.id.btn_submit).performClick();
		ListView list = (ListView) screen.findViewById(R.id.lv_hw);
		waitFor(() -> list.getAdapter() != null);
		// The trailing space after Art shows the empty details arrived as an empty string, not as
		// null text or a missing row.
		assertEquals("17-07-2024 Art ", row(list, 0, R.id.tv_hw_date) + " " + row(list, 0, R.id.tv_hw_subject)
				+ " " + row(list, 0, R.id.tv_hw_details));
	}
}
