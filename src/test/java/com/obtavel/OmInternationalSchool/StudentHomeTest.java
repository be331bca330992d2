/*
 * Tests of the logged-in student's home screen: the markers for new notices and homework, how the
 * notice board clears its marker, the offline case, and the profile fields taken from the stored
 * login values. markers() builds a fresh HomeMain and reports which marker images are visible, so
 * each call reflects the service's current state. The helpers tap, started and text come from
 * PublicScreensTest.
 */
package com.obtavel.OmInternationalSchool;

import static com.obtavel.OmInternationalSchool.PublicScreensTest.started;
import static com.obtavel.OmInternationalSchool.PublicScreensTest.tap;
import static com.obtavel.OmInternationalSchool.PublicScreensTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

// noticeBoardClearsItsMarker clears student 101's notice flag in the class's service: it runs after homeShowsNewMarkers.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StudentHomeTest extends AppTestCase {

	private static String markers() throws InterruptedException {
		HomeMain home = Robolectric.buildActivity(HomeMain.class).setup().get();
		// Visibility is read only after settle, so the result reflects what the screen does after
		// setup has returned.
		settle();
		return (home.findViewById(R.id.imgExNotice).getVisibility() == View.VISIBLE ? "notice " : "")
				+ (home.findViewById(R.id.imgExHomework).getVisibility() == View.VISIBLE ? "homework" : "");
	}

	@Test
	public void homeShowsNewMarkers() throws Exception {
		loggedIn();
		assertEquals("notice homework", markers());
		// Switching the stored student number, standard and division to student 102's values
		// leaves only the homework marker.
		loggedIn().edit().putString("GRNO", "102").putString("STN_ID", "8").putString("DIV_ID", "4").commit();
		assertEquals("homework", markers());
	}

	@Test
	public void noticeBoardClearsItsMarker() throws Exception {
		loggedIn();
		HomeMain home = Robolectric.buildActivity(HomeMain.class).setup().get();
		// Only the intent is captured and the notice board is never built. The marker is therefore
		// hidden, and the flag cleared, by HomeMain's handling of the tap alone.
		started(home, home.findViewById(R.id.btn_nb), NoticeboardActivity.class);
		assertEquals(View.GONE, home.findViewById(R.id.imgExNotice).getVisibility());
		assertEquals("homework", markers());
	}

	@Test
	public void offlineHidesMarkersAndSaysSo() throws Exception {
		loggedIn();
		offline();
		assertEquals("", markers());
		// The offline toast has a custom view, so its text is read from that TextView rather than
		// with getTextOfLatestToast.
		assertEquals("No Internet Connection You are in offline mode", ((TextView) ShadowToast.getLatestToast().getView()).getText());
	}

	@Test
	public void profileShowsTheStoredStudent() throws Exception {
		// Adds a surname and a father's name to the stored login; the expected line joins the
		// profile fields in the order they are read below.
		loggedIn().edit().putString("STUSNAME", "Patel").putString("STUFATHERSNAME", "Mehul").commit();
		HomeActivity profile = tap(Robolectric.buildActivity(HomeMain.class).setup().get(), R.id.btnprofile, HomeActivity.class);
		assertEquals("101 Aarav Patel Mehul Greenfield Academy 5 A English", String.join(" ", text(profile, R.id.txtSessionName),
				text(profile, R.id.tvStuName1), text(profile, R.id.nTxt3), text(profile, R.id.textView4), text(profile, R.id.textView5),
				text(profile, R.id.tvStd), text(profile, R.id.tvDiv), text(profile, R.id.tvMedium)));
	}
}
