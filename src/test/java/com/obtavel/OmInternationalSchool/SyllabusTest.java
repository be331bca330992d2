package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;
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

	/** Taps the first button of the screen's grid, which shows text, and returns the intent that the tap starts. */
	private static Intent tapFirst(Class<? extends Activity> screen, Intent intent, int grid, int button, String text)
			throws Exception {
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		GridView view = (GridView) activity.findViewById(grid);
		waitFor(() -> view.getChildCount() > 0);
		Button first = (Button) view.getChildAt(0).findViewById(button);
		assertEquals(text, first.getText().toString());
		first.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Goes from the subjects to the content of Maths, Fractions, Adding fractions, Exercise 1A. */
	private static SyllabusContentActivity openExercise() throws Exception {
		Intent next = tapFirst(SubjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class),
				R.id.list_subject, R.id.btn_subject, "Maths");
		next = tapFirst(ChapterActivity.class, next, R.id.list_chapter, R.id.btn_chapter, "Fractions");
		next = tapFirst(TopicActivity.class, next, R.id.list_topic, R.id.btn_topic, "Adding fractions");
		next = tapFirst(ExerciseActivity.class, next, R.id.list_exercise, R.id.btn_exercise, "Exercise 1A");
		SyllabusContentActivity content = Robolectric.buildActivity(SyllabusContentActivity.class, next).setup().get();
		TextView topic = (TextView) content.findViewById(R.id.txttopic);
		waitFor(() -> topic.getText().length() > 0);
		assertEquals("Adding fractions", topic.getText().toString());
		assertTrue(shadowOf(content.contentView).getLastLoadData().data.contains("1/5 + 2/5 = 3/5"));
		return content;
	}

	@Test
	public void subjectsLeadToTheExercisesContent() throws Exception {
		loggedIn();
		openExercise();
	}

	@Test
	public void downloadedSyllabusReadsBackOffline() throws Exception {
		loggedIn();
		openExercise().findViewById(R.id.btn_syllabdownload).performClick();
		offline();
		openExercise();
	}
}
