/*
 * Robolectric tests of the screens that the home menu opens without a login: about us, contact,
 * the photo gallery with its image pager, and the management staff. Each test starts at menu(),
 * taps a button and waits for the intent that the tap starts. It then builds the target activity
 * with that same intent, so the target gets the extras the tapping screen put in. Tests that
 * change the service's data undo the change in a finally block. The static helpers tap, started
 * and text are also imported by other test classes.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PublicScreensTest extends AppTestCase {

	/** The screen that tapping the view starts, opened with the intent it was started with. */
	static <T extends Activity> T tap(Activity from, int id, Class<T> to) throws InterruptedException {
		// Resolves the id in the starting activity and passes the view on; a wrong id gives a null
		// view, which fails at performClick.
		return tap(from, from.findViewById(id), to);
	}

	static <T extends Activity> T tap(Activity from, View view, Class<T> to) throws InterruptedException {
		// Building with the captured intent rather than a fresh one passes on whatever extras the
		// tapping screen set.
		return Robolectric.buildActivity(to, started(from, view, to)).setup().get();
	}

	/** What tapping the view starts, a screen of the class. */
	static Intent started(Activity from, View view, Class<?> to) throws InterruptedException {
		view.performClick();
		// A one-element array lets the lambda store the intent it finds, since a lambda can only
		// capture effectively final locals.
		Intent[] next = new Intent[1];
		// The start can come after asynchronous work, so the test waits until Robolectric records
		// a started activity instead of reading it once.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		// Comparing the component's class name catches a tap that opened a different screen.
		assertEquals(to.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	static SuperHomeMainActivity menu() {
		return Robolectric.buildActivity(SuperHomeMainActivity.class).setup().get();
	}

	/** The row at the position, once the list or grid shows it. */
	static View row(Activity activity, int list, int position) throws InterruptedException {
		AdapterView<?> view = activity.findViewById(list);
		// Rows exist as children only after the data arrives and layout runs, so the test waits
		// until the child count exceeds position. getChildAt indexes visible children, which
		// matches the adapter position only while the view is not scrolled.
		waitFor(() -> view.getChildCount() > position);
		return view.getChildAt(position);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		// Searches the whole window's decor view, so the activity overload can reuse the row
		// overload.
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void aboutUsShowsTheDescription() throws Exception {
		AboutUsActivity about = tap(menu(), R.id.btn_aboutus, AboutUsActivity.class);
		WebView web = about.findViewById(R.id.wvAboutContent);
		waitFor(() -> shadowOf(web).getLastLoadData() != null);
		// The description goes into the WebView as data, so the check reads Robolectric's record
		// of the last loadData call rather than any rendered text.
		assertTrue(shadowOf(web).getLastLoadData().data.contains("Founded in 1998, Greenfield Academy"));
	}

	@Test
	public void emptyDescriptionOrWebsiteLeavesTheRest() throws Exception {
		// Blanks both fields to check two things: an empty description loads as an empty page, and
		// an empty website leaves the other contact fields filled.
		serviceData("UPDATE school SET about_html = '', website = ''");
		try {
			WebView web = tap(menu(), R.id.btn_aboutus, AboutUsActivity.class).findViewById(R.id.wvAboutContent);
			waitFor(() -> shadowOf(web).getLastLoadData() != null);
			assertEquals("", shadowOf(web).getLastLoadData().data);
			AboutUs contact = tap(menu(), R.id.btn_contact, AboutUs.class);
			// The contact details fill in asynchronously, so the test waits for the name before
			// checking the email and the website.
			waitFor(() -> text(contact, R.id.contact_school_name).length() > 0);
			assertEquals("info@greenfield.example", text(contact, R.id.contact_school_email));
			assertEquals("", text(contact, R.id.contact_school_website));
		} finally {
			// a fresh stand-in, loaded anew, for the other tests
			stopService();
			startService();
		}
	}

	@Test
	public void contactShowsTheSchoolAndOpensWebsiteAndMail() throws Exception {
		AboutUs contact = tap(menu(), R.id.btn_contact, AboutUs.class);
		waitFor(() -> text(contact, R.id.contact_school_website).length() > 0);
		assertEquals("Greenfield Academy|12 Park Road, Green Valley, Ahmedabad 380015|079 2654 1234|98250 12345|info@greenfield.example",
				String.join("|", text(contact, R.id.contact_school_name), text(contact, R.id.contact_school_address),
						text(contact, R.id.contact_school_phone), text(contact, R.id.tv_mobile), text(contact, R.id.contact_school_email)));
		// The map fragment's view is a TextView showing the marker's title and position on
		// separate lines, so the map's target can be compared as text.
		assertEquals("Sample Academy\n22.967126, 72.646619", ((TextView) contact.getFragmentManager().findFragmentById(R.id.map).getView()).getText());
		Intent web = tapIntent(contact, R.id.contact_school_website);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.greenfield.example", web.getDataString());
		Intent mail = tapIntent(contact, R.id.contact_school_email);
		// Mail goes through a chooser, so the address sits in the wrapped intent's EXTRA_EMAIL
		// array and not in the chooser itself.
		assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
		assertEquals("info@greenfield.example", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	/**
	 * Unlike started, this reads the next intent once without waiting, so it relies on the click
	 * starting its intent at once.
	 */
	private static Intent tapIntent(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void contactOfflineSaysSo() throws Exception {
		// Going offline before the menu is built means the contact screen sees no connection on
		// its first load, so its name field stays empty.
		offline();
		AboutUs contact = tap(menu(), R.id.btn_contact, AboutUs.class);
		assertEquals("Please, Check your internet connection.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(contact, R.id.contact_school_name));
	}

	@Test
	public void galleryOpensAlbumThenImagePages() throws Exception {
		AlbumActivity albums = tap(menu(), R.id.btn_photogallery, AlbumActivity.class);
		assertEquals("Sports Day", text(row(albums, R.id.list_subject, 0), R.id.txt_title));
		assertEquals("Annual Function", text(row(albums, R.id.list_subject, 1), R.id.txt_title));
		ImageView cover = row(albums, R.id.list_subject, 1).findViewById(R.id.img_album);
		// Waiting for the second album's cover drawable checks that covers load into the rows, not
		// just titles.
		waitFor(() -> cover.getDrawable() != null);
		ImageGridActivity grid = tap(albums, row(albums, R.id.list_subject, 1), ImageGridActivity.class);
		// Waiting for a second grid child ensures both images are laid out before the adapter
		// count is read.
		row(grid, R.id.gridview, 1);
		assertEquals(2, ((AdapterView<?>) grid.findViewById(R.id.gridview)).getAdapter().getCount());
		ImagePagerActivity pager = tap(grid, row(grid, R.id.gridview, 0), ImagePagerActivity.class);
		assertEquals("1 of 2", text(pager, R.id.tv_title));
		// From image 1 of 2, one tap of next moves the pager to index 1, shown as 2 of 2. The
		// title counts from 1, while getCurrentItem counts from 0.
		pager.findViewById(R.id.ib_next).performClick();
		assertEquals("2 of 2", text(pager, R.id.tv_title));
		assertEquals(1, ((CustomViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void anAlbumWithoutImagesIsListedWithoutACover() throws Exception {
		// The added album with id 0 has no images and is listed first, which pushes Annual
		// Function from row 1 down to row 2.
		serviceData("INSERT INTO album VALUES(0, 'Prize Day', '2024-03-01')");
		try {
			AlbumActivity albums = tap(menu(), R.id.btn_photogallery, AlbumActivity.class);
			assertEquals("Prize Day", text(row(albums, R.id.list_subject, 0), R.id.txt_title));
			assertEquals("Annual Function", text(row(albums, R.id.list_subject, 2), R.id.txt_title));
			ImageView cover = row(albums, R.id.list_subject, 2).findViewById(R.id.img_album);
			waitFor(() -> cover.getDrawable() != null);
			// This is checked after row 2's cover has loaded, so a null drawable in row 0 means no
			// image was set, not one still loading.
			assertNull(((ImageView) row(albums, R.id.list_subject, 0).findViewById(R.id.img_album)).getDrawable());
		} finally {
			serviceData("DELETE FROM album WHERE id = 0");
		}
	}

	@Test
	public void pagerStopsAtEitherEnd() throws Exception {
		AlbumActivity albums = tap(menu(), R.id.btn_photogallery, AlbumActivity.class);
		ImageGridActivity grid = tap(albums, row(albums, R.id.list_subject, 0), ImageGridActivity.class);
		ImagePagerActivity pager = tap(grid, row(grid, R.id.gridview, 0), ImagePagerActivity.class);
		// Previous on the first image leaves the pager at 1 of 3.
		pager.findViewById(R.id.ib_previous).performClick();
		assertEquals("1 of 3", text(pager, R.id.tv_title));
		// Three taps of next from the first of three images would pass the end; the pager stops at
		// index 2, shown as 3 of 3.
		for (int i = 0; i < 3; i++)
			pager.findViewById(R.id.ib_next).performClick();
		assertEquals("3 of 3", text(pager, R.id.tv_title));
		assertEquals(2, ((CustomViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void managementShowsTheChosenMediumsStaff() throws Exception {
		MyAndroidAppActivity media = tap(menu(), R.id.btn_management, MyAndroidAppActivity.class);
		assertEquals("English Medium", text(row(media, R.id.list_school_type, 0), R.id.tv_name));
		StaffActivity staff = tap(media, row(media, R.id.list_school_type, 1), StaffActivity.class);
		View first = row(staff, R.id.gv_staff, 0), last = row(staff, R.id.gv_staff, 1);
		// Each row's photo is waited on before the texts and the count are asserted, so image
		// loading must finish for both staff members.
		waitFor(() -> ((ImageView) first.findViewById(R.id.img_dp)).getDrawable() != null);
		assertEquals("Nisha Desai MA Gujarati", text(first, R.id.tv_name) + " " + text(first, R.id.tv_detail));
		assertEquals("Kunal Trivedi", text(last, R.id.tv_name));
		waitFor(() -> ((ImageView) last.findViewById(R.id.img_dp)).getDrawable() != null);
		assertEquals(2, ((AdapterView<?>) staff.findViewById(R.id.gv_staff)).getAdapter().getCount());
	}

	@Test
	public void staffWithoutAPhotoIsListed() throws Exception {
		// The added staff row has empty strings in its last two columns. The test expects it first
		// in the staff grid of medium row 0, with the existing staff starting from position 2.
		serviceData("INSERT INTO staff VALUES(0, 'English Medium', 'General', 'Asha Rao', 'Clerk', 'BCom', '', '')");
		MyAndroidAppActivity media = tap(menu(), R.id.btn_management, MyAndroidAppActivity.class);
		StaffActivity staff = tap(media, row(media, R.id.list_school_type, 0), StaffActivity.class);
		assertEquals("Asha Rao BCom", text(row(staff, R.id.gv_staff, 0), R.id.tv_name) + " " + text(row(staff, R.id.gv_staff, 0), R.id.tv_detail));
		assertEquals("Rahul Mehta", text(row(staff, R.id.gv_staff, 2), R.id.tv_name));
	}
}
