/*
 * Keeps all placement of the image in one Matrix. fit resets the matrix to a centred, fitted image
 * at zoom 1 whenever the drawable or the view size changes. The pinch listener scales the matrix
 * about the fingers' focus, and a one-finger move translates it. After each scale or pan,
 * keepInView re-centres or clamps the image. canScrollHorizontally reads the same mapped rectangle
 * to tell the pager whether a drag should pan. lastX and lastY carry the previous touch point from
 * one event to the next.
 */
package com.pelvatec.ucbrowser.tengtop;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A page image the user can touch: a two-finger pinch zooms it between its fitted size and
 * MAX_ZOOM times that, and a one-finger drag pans it while zoomed.
 */
public class TouchImage_Activity extends ImageView {
	static final float MAX_ZOOM = 4f;
	Matrix matrix = new Matrix();
	/**
	 * Scale relative to the fitted size, so 1 means fitted and MAX_ZOOM is the upper limit.
	 */
	float zoom = 1f;
	float lastX, lastY;
	ScaleGestureDetector scaleDetector;

	public TouchImage_Activity(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Clamps the target to 1..MAX_ZOOM and scales by its ratio to the current
						// zoom. For example, at zoom 3 with factor 1.5 the target 4.5 becomes 4,
						// and the matrix scales by 4/3.
						float to = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
						matrix.postScale(to / zoom, to / zoom, detector.getFocusX(), detector.getFocusY());
						zoom = to;
						keepInView();
						return true;
					}
				});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Fits the image in the view, centred, unzoomed. */
	void fit() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		// ScaleToFit.CENTER keeps the aspect ratio, so the image fills one axis and is centred on
		// the other.
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	RectF imageRect() {
		// Maps the drawable's bounds through the matrix to get where the image lies, in view
		// pixels.
		RectF r = new RectF(getDrawable().getBounds());
		matrix.mapRect(r);
		return r;
	}

	/** Centres the image on each axis it fits on, and leaves no gap at an edge on the others. */
	void keepInView() {
		RectF r = imageRect();
		// For example, with a 320-wide view and a 640-wide image at left -400, right 240: min(0,
		// 400) is 0 and 320 - 240 is 80, so dx = 80 puts the right edge on the view's edge.
		float dx = r.width() <= getWidth() ? getWidth() / 2f - r.centerX()
				: Math.max(Math.min(0, -r.left), getWidth() - r.right);
		float dy = r.height() <= getHeight() ? getHeight() / 2f - r.centerY()
				: Math.max(Math.min(0, -r.top), getHeight() - r.bottom);
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	/** True while the zoomed image has more to show on that side. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (getDrawable() == null) {
			return false;
		}
		RectF r = imageRect();
		// The half-pixel margin keeps float rounding at an edge from reporting room to scroll.
		return direction < 0 ? r.left < -0.5f : r.right > getWidth() + 0.5f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// A pinch belongs to the image, not to the pager around it.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The pan goes on from the finger that stays down.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			// The method returns early here because the common update below reads pointer 0, which
			// may be the finger that lifted.
			lastX = event.getX(stays);
			lastY = event.getY(stays);
			return true;
		case MotionEvent.ACTION_MOVE:
			// Panning needs one finger, no pinch under way, and a zoom above 1; an unzoomed image
			// never moves.
			if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && zoom > 1f) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				keepInView();
			}
			break;
		}
		// Recorded after every event, so the next move's delta is measured from this point.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
