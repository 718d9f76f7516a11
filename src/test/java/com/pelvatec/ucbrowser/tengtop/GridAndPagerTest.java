/*
 * Robolectric tests for the folder grid and the image pager, using folder CAT2, which the grid
 * shows as two images. pagerAt starts ViewPager_Activity with a folder and a position, as a grid
 * tap does. touch builds the one- or two-finger events for the pinch test. The save and share
 * tests look for output in a "Browser Tips" folder under external storage.
 */
package com.pelvatec.ucbrowser.tengtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.widget.GridView;

import com.example.util.ExtendedViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GridAndPagerTest {

	static Intent folder(Class<?> screen, String name) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Folder", name);
	}

	ViewPager_Activity pagerAt(int position) {
		return Robolectric.buildActivity(ViewPager_Activity.class,
				folder(ViewPager_Activity.class, "CAT2").putExtra("position", position)).setup().get();
	}

	@Test
	public void gridShowsTheFolderAndOpensThePagerOnTheTappedImage() {
		List_Activity list = Robolectric.buildActivity(List_Activity.class,
				folder(List_Activity.class, "CAT2")).setup().get();
		GridView grid = (GridView) list.findViewById(R.id.home_gridview);
		// CAT2 holds exactly two images.
		assertEquals(2, grid.getAdapter().getCount());
		// Both cells must receive a drawable from Picasso, which shows that the folder/image asset
		// path resolves.
		TestUtil.awaitImage(grid.getChildAt(0));
		TestUtil.awaitImage(grid.getChildAt(1));

		// Tapping position 1 must pass that position and the same folder on to the pager.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ViewPager_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));
		assertEquals("CAT2", intent.getStringExtra("Folder"));
	}

	@Test
	public void pagerOpensOnThePositionAndPrevNextWrap() {
		ViewPager_Activity pager = pagerAt(1);
		ExtendedViewPager pages = (ExtendedViewPager) pager.findViewById(R.id.view_pager);
		assertEquals(1, pages.getCurrentItem());
		// From page 1 of two, next wraps to page 0, and prev from page 0 wraps back to page 1.
		pager.findViewById(R.id.next_image).performClick();
		assertEquals(0, pages.getCurrentItem());
		pager.findViewById(R.id.prev_image).performClick();
		assertEquals(1, pages.getCurrentItem());
	}

	@Test
	public void pinchZoomsThePageSoItCanPan() {
		pagerAt(0);
		// The page under test is the one held in the activity's static img field.
		TouchImage_Activity page = ViewPager_Activity.img;
		// A fitted, unzoomed image has no room to pan.
		assertFalse(page.canScrollHorizontally(1));
		long t = SystemClock.uptimeMillis();
		page.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 160));
		// Shifting 1 by 8 puts pointer index 1 in the action's pointer-index bits, so the second
		// finger goes down at 160 ± 80, that is at x = 80 and x = 240.
		page.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 160, 80));
		// Each 20 ms move widens the span between the fingers, from 160 to 300 pixels, so the
		// pinch zooms in about x = 160.
		for (int spread = 90; spread <= 150; spread += 10) {
			page.dispatchTouchEvent(touch(t += 20, MotionEvent.ACTION_MOVE, 160, spread));
		}
		// Zoomed about the centre, the image now reaches past both sides of the view.
		assertTrue(page.canScrollHorizontally(1));
		assertTrue(page.canScrollHorizontally(-1));
	}

	/** One finger at (160, 200), or two fingers spread about x = 160. */
	static MotionEvent touch(long time, int action, int... x) {
		int fingers = x.length;
		PointerProperties[] ids = new PointerProperties[fingers];
		PointerCoords[] at = new PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			ids[i] = new PointerProperties();
			ids[i].id = i;
			at[i] = new PointerCoords();
			// With two fingers, x[0] is ignored and x[1] is half the spread. For example, touch(t,
			// a, 160, 80) places the fingers at 80 and 240.
			at[i].x = fingers == 1 ? x[0] : 160 + (i == 0 ? -x[1] : x[1]);
			at[i].y = 200;
		}
		// Precision is 1, and meta state, buttons, device, edge flags, source and flags are all
		// zero.
		return MotionEvent.obtain(time, time, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void saveWritesThePageAsPngAndSaysSo() {
		ViewPager_Activity pager = pagerAt(0);
		pager.findViewById(R.id.setwall_down).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Browser Tips").listFiles();
		assertEquals(1, saved.length);
		// The saved name must be App_Images_, then digits, then .png.
		assertTrue(saved[0].getName().matches("App_Images_\\d+\\.png"));
		assertTrue(saved[0].length() > 0);
		// Compared exactly with the text the activity toasts after saving.
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSavesThePageAndOffersItAsPng() {
		ViewPager_Activity pager = pagerAt(0);
		pager.findViewById(R.id.share_image).performClick();
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared Uri must point at a file that exists.
		assertTrue(new File(stream.getPath()).isFile());
	}

	@Test
	public void saveAndShareDoNothingWhenTheFolderCannotBeWritten() throws Exception {
		ViewPager_Activity pager = pagerAt(0);
		// A plain file under the folder's name keeps the folder from being created. Save must then
		// show no toast, and share must start nothing.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Browser Tips").createNewFile());
		pager.findViewById(R.id.setwall_down).performClick();
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		pager.findViewById(R.id.share_image).performClick();
		assertEquals(null, shadowOf(pager).getNextStartedActivity());
	}
}
