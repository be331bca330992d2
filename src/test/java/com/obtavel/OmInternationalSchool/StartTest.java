/*
 * Checks the app's launch path. The package's launch intent must target SplashActivity, and the
 * splash, once built, starts SuperHomeMainActivity. The home screen is then built with that intent
 * and shows the parent login button.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

	@Test
	public void splashOpensTheHomeMenu() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obtavel.OmInternationalSchool");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		Intent[] next = new Intent[1];
		// The splash's next screen may not be started during setup, so the test waits for a
		// started intent rather than reading it once.
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(SuperHomeMainActivity.class.getName(), next[0].getComponent().getClassName());
		SuperHomeMainActivity home = Robolectric.buildActivity(SuperHomeMainActivity.class, next[0]).setup().get();
		assertEquals("Parent login", ((Button) home.findViewById(R.id.btn_parentLogin)).getText().toString());
	}
}
