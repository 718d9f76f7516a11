/*
 * Checks that the launcher entry is Splash_Activity, and that it opens Home_Activity after about
 * two seconds and then finishes.
 */
package com.pelvatec.ucbrowser.tengtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
		// getLaunchIntentForPackage resolves the activity the manifest marks as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelvatec.ucbrowser.tengtop");
		assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
		long start = System.currentTimeMillis();
		Intent next = null;
		// Polls for up to 6 s of real time. Each turn sleeps 50 ms and idles the main looper so
		// that posted work runs, and the loop stops at the first started activity.
		while (next == null && System.currentTimeMillis() - start < 6000) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		// At least 1900 ms must pass, which allows 100 ms of slack under two seconds.
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
