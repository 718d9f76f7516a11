/*
 * A shared test helper that waits for Picasso to set an ImageView's drawable, then fails if it
 * never arrives.
 */
package com.pelvatec.ucbrowser.tengtop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

class TestUtil {

	/** Moves the clock until Picasso has set the view's image; Picasso delivers only then. */
	static void awaitImage(Object view) {
		ImageView image = (ImageView) view;
		// Up to 200 rounds, each a 20 ms real sleep plus 50 ms of looper time, about 4 s of real
		// time before the assertion.
		for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertNotNull(image.getDrawable());
	}
}
