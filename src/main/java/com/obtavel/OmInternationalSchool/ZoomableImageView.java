/*
 * Pinch zoom for an ImageView: every touch goes to a ScaleGestureDetector. On the first scale step
 * its listener copies the fitted image's matrix and switches to the MATRIX scale type. On every
 * step it multiplies the kept matrix by that step's factor around the pinch's focus point.
 */
package com.obtavel.OmInternationalSchool;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image can be zoomed with a pinch.
 */
public class ZoomableImageView extends ImageView {

	/**
	 * Kept across steps, so the factors multiply: 1.1 then 1.2 leaves the image at 1.32 times its
	 * fitted size.
	 */
	private Matrix matrix = new Matrix();
	private ScaleGestureDetector scaleDetector;

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						if (getScaleType() != ScaleType.MATRIX) {
							// start from the fitted image, then scale freely
							matrix.set(getImageMatrix());
							setScaleType(ScaleType.MATRIX);
						}
						matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
								detector.getFocusX(), detector.getFocusY());
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Returning true claims the whole gesture, so the later pointer events keep arriving. The
		// superclass is not called, so click listeners on this view do not fire.
		return true;
	}
}
