/*
 * Robolectric tests of the home list and the about button, plus Model's lookup of an id beyond the
 * last category.
 */
package com.pelvatec.ucbrowser.tengtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void listsCategoriesAndOpensTheTappedOnesFolder() {
		Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
		ListView list = (ListView) home.findViewById(R.id.home_list);
		// One row per category, 15 in all.
		assertEquals(15, list.getAdapter().getCount());
		// Row 2 is the third category.
		TextView title = (TextView) list.getChildAt(2).findViewById(R.id.item_title);
		assertEquals("Mobile UC browser", title.getText().toString());
		TestUtil.awaitImage(list.getChildAt(2).findViewById(R.id.item_icon));

		// Position 2 maps to id 3, whose folder is CAT3.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(List_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals("CAT3", intent.getStringExtra("Folder"));
	}

	@Test
	public void aboutButtonOpensAboutWithItsText() {
		Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
		home.findViewById(R.id.about_button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(About_Activity.class.getName(), intent.getComponent().getClassName());

		About_Activity about = Robolectric.buildActivity(About_Activity.class, intent).setup().get();
		// The about screen's content root must hold a TextView showing about_text as its first
		// child.
		ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
		assertEquals(about.getString(R.string.about_text),
				((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void getByIdOfAnUnknownIdIsNull() {
		Model.LoadModel();
		// Ids stop at 15, so 16 must give null rather than throw.
		assertNull(Model.GetbyId(16));
	}
}
