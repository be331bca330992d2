/*
 * Robolectric tests of the downloads screen. Each test sets up files under external storage,
 * builds MydownloadsActivity and checks one of three things: the list it shows, the view intent
 * that a tap starts, or the toast it shows when the folder is absent. The first two tests create
 * the folder before building the screen, and the third never creates it.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MydownloadsTest extends StudentTestCase {

	@Test
	public void listsTheDownloadsNewestFirstAndOpensOne() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Example Academy");
		folder.mkdirs();
		// The two files have different extensions, so one test can check both the order by
		// last-modified time and the MIME type that the viewer gets.
		File older = new File(folder, "timetable.pdf"), newer = new File(folder, "syllabus.txt");
		older.createNewFile();
		newer.createNewFile();
		// Setting explicit times makes the order deterministic: newer gets the larger timestamp,
		// so it must be listed first even though it was created second.
		older.setLastModified(1000000000000L);
		newer.setLastModified(1100000000000L);
		// Registers the txt mapping with Robolectric's MimeTypeMap so that the viewer intent can
		// carry text/plain.
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
		MydownloadsActivity screen = Robolectric.buildActivity(MydownloadsActivity.class).setup().get();
		assertEquals("All Downloads", ((TextView) screen.findViewById(R.id.path)).getText().toString());
		ListView list = screen.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("syllabus.txt", list.getAdapter().getItem(0));
		assertEquals("timetable.pdf", list.getAdapter().getItem(1));
		// Position 0 holds syllabus.txt, the newer file, so the tap must start a view intent for
		// exactly that file.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(Uri.fromFile(newer), viewer.getData());
		assertEquals("text/plain", viewer.getType());
	}

	@Test
	public void opensAFileFromItsSubfolder() throws Exception {
		// Only a subfolder holds a file here, so the first row is the folder entry, written with a
		// trailing slash.
		File folder = new File(Environment.getExternalStorageDirectory(), "Example Academy/notes");
		folder.mkdirs();
		File note = new File(folder, "week1.txt");
		note.createNewFile();
		MydownloadsActivity screen = Robolectric.buildActivity(MydownloadsActivity.class).setup().get();
		ListView list = screen.getListView();
		assertEquals("notes/", list.getAdapter().getItem(0));
		// After the folder is entered, its file sits at position 2 rather than 0, so two entries
		// come before it in the new listing.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("week1.txt", list.getAdapter().getItem(2));
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		assertEquals(Uri.fromFile(note), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
	}

	@Test
	public void saysSoWithoutADownloadFolder() throws Exception {
		// No folder is created, so building the screen alone must raise the toast.
		Robolectric.buildActivity(MydownloadsActivity.class).setup();
		assertEquals("NO Files Downloaded", ShadowToast.getTextOfLatestToast());
	}
}
