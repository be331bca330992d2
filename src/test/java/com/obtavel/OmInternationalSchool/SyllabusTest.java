/*
 * Tests the syllabus path from subjects through chapters, topics and exercises to the content
 * screen, and reading it back offline after downloads. Each level is a grid of buttons. tap builds
 * a level's screen with an intent, finds the button by its text, clicks it and returns the started
 * intent, which feeds the next level. openExercise chains these steps from the subjects screen and
 * checks the content's title and the data loaded into its WebView.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SyllabusTest extends StudentTestCase {

	/** The screen's grid, once it shows count buttons. */
	private static GridView grid(Class<? extends Activity> screen, Intent intent, int grid, int count) throws Exception {
		GridView view = (GridView) Robolectric.buildActivity(screen, intent).setup().get().findViewById(grid);
		// Buttons appear only once a screen's data is loaded and laid out, so callers pass how
		// many children they need before reading the grid.
		waitFor(() -> view.getChildCount() >= count);
		return view;
	}

	/** Taps the button of the screen's grid that shows text, and returns the intent that the tap starts. */
	private static Intent tap(Class<? extends Activity> screen, Intent intent, int grid, int button, String text)
			throws Exception {
		// Waits for one button, then scans only the laid-out children; a button not among them is
		// not found, and the AssertionError follows.
		GridView view = grid(screen, intent, grid, 1);
		for (int i = 0; i < view.getChildCount(); i++) {
			Button each = (Button) view.getChildAt(i).findViewById(button);
			if (each.getText().toString().equals(text)) {
				each.performClick();
				// The grid's context is the activity that was built, which is how the started
				// intent is read without keeping a reference to the activity.
				return shadowOf((Activity) view.getContext()).getNextStartedActivity();
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static Intent subjects() {
		return new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class);
	}

	/** The topics of Maths, Fractions. */
	private static Intent fractions() throws Exception {
		Intent next = tap(SubjectActivity.class, subjects(), R.id.list_subject, R.id.btn_subject, "Maths");
		return tap(ChapterActivity.class, next, R.id.list_chapter, R.id.btn_chapter, "Fractions");
	}

	/** Goes from the subjects to the content of Maths, Fractions, the topic, the exercise. */
	private static SyllabusContentActivity openExercise(String topic, String exercise, String text) throws Exception {
		Intent next = tap(TopicActivity.class, fractions(), R.id.list_topic, R.id.btn_topic, topic);
		next = tap(ExerciseActivity.class, next, R.id.list_exercise, R.id.btn_exercise, exercise);
		SyllabusContentActivity content = Robolectric.buildActivity(SyllabusContentActivity.class, next).setup().get();
		TextView shown = (TextView) content.findViewById(R.id.txttopic);
		waitFor(() -> shown.getText().length() > 0);
		assertEquals(topic, shown.getText().toString());
		// The check reads the last data loaded into the activity's contentView WebView and looks
		// for the exercise's text in it.
		assertTrue(shadowOf(content.contentView).getLastLoadData().data.contains(text));
		return content;
	}

	@Test
	public void subjectsLeadToTheExercisesContent() throws Exception {
		loggedIn();
		openExercise("Adding fractions", "Exercise 1A", "1/5 + 2/5 = 3/5");
	}

	@Test
	public void downloadedSyllabusReadsBackOffline() throws Exception {
		loggedIn();
		// Two exercises of different topics are downloaded before going offline, which is why two
		// topics are expected in the offline topic grid.
		openExercise("Adding fractions", "Exercise 1A", "1/5 + 2/5 = 3/5").findViewById(R.id.btn_syllabdownload).performClick();
		openExercise("Comparing fractions", "Exercise 2A", "3/4 or 2/3").findViewById(R.id.btn_syllabdownload).performClick();
		offline();
		// Reopening the first exercise offline must still show its title and text, so the content
		// is read back from what was saved, and its download button is disabled.
		SyllabusContentActivity content = openExercise("Adding fractions", "Exercise 1A", "1/5 + 2/5 = 3/5");
		assertFalse(content.findViewById(R.id.btn_syllabdownload).isEnabled());
		// fractions() is walked again while offline, so the subject and chapter grids must also
		// show Maths and Fractions, or tap throws.
		GridView topics = grid(TopicActivity.class, fractions(), R.id.list_topic, 2);
		assertEquals(2, topics.getAdapter().getCount());
	}

	@Test
	public void namesWithCommasStayWhole() throws Exception {
		// Each name contains a comma and must stay on one button: the topic grid grows from two to
		// three, and the new topic's button shows the full text.
		serviceData("INSERT INTO topic VALUES(6, 1, 'Adding, subtracting')", "INSERT INTO exercise VALUES(5, 6, 'Exercise 6A, revision')");
		loggedIn();
		GridView topics = grid(TopicActivity.class, fractions(), R.id.list_topic, 3);
		assertEquals(3, topics.getAdapter().getCount());
		assertEquals("Adding, subtracting", ((Button) topics.getChildAt(2).findViewById(R.id.btn_topic)).getText().toString());
		Intent next = tap(TopicActivity.class, fractions(), R.id.list_topic, R.id.btn_topic, "Adding, subtracting");
		// The new topic's exercise grid waits for five buttons, and the added exercise must appear
		// at child 4 under its full name.
		GridView exercises = grid(ExerciseActivity.class, next, R.id.list_exercise, 5);
		assertEquals("Exercise 6A, revision", ((Button) exercises.getChildAt(4).findViewById(R.id.btn_exercise)).getText().toString());
	}
}
