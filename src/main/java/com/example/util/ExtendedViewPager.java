/*
 * A ViewPager subclass that adds only the constructor used when a layout inflates it; page turning
 * and the canScrollHorizontally check described below are all inherited from ViewPager.
 */
package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of zoomable pages. Before it takes a drag, ViewPager asks the page under it
 * canScrollHorizontally; a zoomed TouchImage_Activity answers true while it can still pan that
 * way, so the drag pans the image instead of turning the page.
 */
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
