/*
 * Robolectric tests of logging in from the home menu. Right details store the student and open
 * HomeMain. A record with an empty last field is refused, as are empty fields and a wrong
 * password. After logout the parent-login button leads to the login form again. The helpers wait
 * until the school list is loaded and its school id saved, so every test types into a screen whose
 * start-up work is over.
 */
package com.obtavel.OmInternationalSchool;

import static com.obtavel.OmInternationalSchool.PublicScreensTest.menu;
import static com.obtavel.OmInternationalSchool.PublicScreensTest.started;
import static com.obtavel.OmInternationalSchool.PublicScreensTest.tap;
import static com.obtavel.OmInternationalSchool.PublicScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTestCase {

	/** The login screen from the home menu, once loaded; then types the details and taps Login. */
	private static LoginActivity logIn(String grNo, String password) throws Exception {
		// The screen is reached by tapping the menu's parent-login button, as a user would, rather
		// than by building the activity directly.
		LoginActivity login = loaded(tap(menu(), R.id.btn_parentLogin, LoginActivity.class));
		((EditText) login.findViewById(R.id.txtGrNo)).setText(grNo);
		((EditText) login.findViewById(R.id.txtpwd)).setText(password);
		login.findViewById(R.id.btnLogin).performClick();
		return login;
	}

	/** The login screen once it has loaded the school list (and its background tasks have ended). */
	private static LoginActivity loaded(LoginActivity login) throws Exception {
		Spinner schools = (Spinner) login.findViewById(R.id.cmbSchool);
		// Both conditions are awaited, because the list showing on its own does not mean SCHOOLID
		// has already been written.
		waitFor(() -> schools.getAdapter() != null && prefs().getString("SCHOOLID", null) != null);
		assertEquals("Greenfield Academy", schools.getSelectedItem());
		return login;
	}

	private static SharedPreferences prefs() {
		// The same defaultpref file that loggedIn fills and the login screen writes.
		return RuntimeEnvironment.getApplication().getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
	}

	@Test
	public void rightDetailsStoreTheStudentAndOpenHome() throws Exception {
		LoginActivity login = logIn("101", "green101");
		// peekNextStartedActivity leaves the intent queued, so the next line can take it and build
		// HomeMain from it.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Robolectric.buildActivity(HomeMain.class, shadowOf(login).getNextStartedActivity()).setup();
		// STU_PERSONAL_INFO is not among the tables DatabaseHelper.onCreate makes, so the login or
		// home screen must make and fill it before this read.
		try (Cursor c = new DatabaseHelper(login).getReadableDatabase().rawQuery("select * from STU_PERSONAL_INFO", null)) {
			assertTrue(c.moveToFirst());
			// The first five columns, joined with spaces, must hold the student's number, names
			// and school name.
			assertEquals("101 Aarav Patel Mehul Greenfield Academy", c.getString(0) + " " + c.getString(1) + " " + c.getString(2)
					+ " " + c.getString(3) + " " + c.getString(4));
		}
		SharedPreferences p = prefs();
		// The login must save GRNO, SCHOOLID, DBNAME, STN_ID, DIV_ID, STREAM and SESSIONID with
		// the service's values for student 101.
		assertEquals("101 1 greenfield_db 5 1 General 2", String.join(" ", p.getString("GRNO", ""), p.getString("SCHOOLID", ""),
				p.getString("DBNAME", ""), p.getString("STN_ID", ""), p.getString("DIV_ID", ""), p.getString("STREAM", ""), p.getString("SESSIONID", "")));
		// With the student saved, a second login screen must start HomeMain and finish at once.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(HomeMain.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
		// it hands on and stops: no login form is set up behind it
		assertFalse(again.findViewById(R.id.btnLogin).hasOnClickListeners());
	}

	@Test
	public void aRecordWithoutItsLastFieldsIsRefused() throws Exception {
		// The column is turned into text first, so that student 102's session_id can hold the
		// empty string.
		serviceData("ALTER TABLE student ALTER COLUMN session_id SET DATA TYPE VARCHAR(10)",
				"UPDATE student SET session_id = '' WHERE grno = 102");
		LoginActivity login = logIn("102", "green102");
		// The refusal comes after the service answers, so the error view turns visible only later.
		waitFor(() -> login.findViewById(R.id.tv_error_msg).getVisibility() == View.VISIBLE);
		assertEquals("Incorrect Details", text(login, R.id.tv_error_msg));
		assertNull(shadowOf(login).peekNextStartedActivity());
	}

	@Test
	public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
		LoginActivity login = logIn("", "");
		// Empty fields are caught before any request, so the errors can be read without waiting.
		assertEquals("Enter Grno", ((EditText) login.findViewById(R.id.txtGrNo)).getError().toString());
		assertEquals("Enter Password", ((EditText) login.findViewById(R.id.txtpwd)).getError().toString());
		((EditText) login.findViewById(R.id.txtGrNo)).setText("101");
		((EditText) login.findViewById(R.id.txtpwd)).setText("green102");
		login.findViewById(R.id.btnLogin).performClick();
		waitFor(() -> login.findViewById(R.id.tv_error_msg).getVisibility() == View.VISIBLE);
		assertEquals("Incorrect Details", text(login, R.id.tv_error_msg));
		// After a failed login the screen stays, and its GR number field is cleared.
		assertEquals("", text(login, R.id.txtGrNo));
		assertNull(shadowOf(login).peekNextStartedActivity());
	}

	@Test
	public void logoutAsksThenParentLoginAsksAgain() throws Exception {
		loggedIn();
		HomeMain home = Robolectric.buildActivity(HomeMain.class).setup().get();
		// With loggedIn's preferences, the menu's parent-login button leads straight to HomeMain.
		tap(menu(), R.id.btn_parentLogin, HomeMain.class);
		home.findViewById(R.id.btnlogout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to logout ?", shadowOf(dialog).getMessage());
		started(home, dialog.getButton(AlertDialog.BUTTON_POSITIVE), LoginActivity.class);
		// The default of true makes this pass only if logout stored IsLoggedIn as false, not if it
		// removed the key.
		assertFalse(prefs().getBoolean("IsLoggedIn", true));
		LoginActivity login = loaded(tap(menu(), R.id.btn_parentLogin, LoginActivity.class));
		// After logout the login screen stays put and starts nothing, unlike the second login
		// screen in the first test.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
