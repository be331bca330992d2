/*
 * Shows a splash screen and creates DatabaseHelper. After a short delay on a background thread it
 * opens SuperHomeMainActivity and finishes itself.
 */
package com.obtavel.OmInternationalSchool;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

public class SplashActivity extends SherlockActivity {

	DatabaseHelper initializer = null;
	static SherlockActivity currentActivity = null;
	Thread splashTimer;
	private void finishSplash() {
		openHomeScreen();
		finish();
	}

	private void openHomeScreen() {
		startActivity(new Intent(SplashActivity.this,
				SuperHomeMainActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		setContentView(R.layout.activity_splash);
		initializer = new DatabaseHelper(this);
		splashTimer = new Thread() {
			@Override
			public void run() {
				try {
					int splashTimerCounter = 0; // Counter for the splash delay.
					// Each pass sleeps 100 ms but adds 300, so the loop runs 24 times (counter 0
					// through 6900), for about 2.4 seconds.
					while (splashTimerCounter < 7000) {
						sleep(100);
						splashTimerCounter = splashTimerCounter + 300;
					}
					// An interrupt during sleep throws InterruptedException, which skips this
					// call; the finally block still finishes the activity.
					finishSplash();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					finish();
				}
			}
		};
		try {
			splashTimer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// back during the splash: the timer opens no home screen after it
		splashTimer.interrupt();
		// Cleared so the static field no longer refers to a destroyed activity.
		currentActivity = null;
	}
}
