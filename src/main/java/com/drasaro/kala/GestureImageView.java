/*
 * Keeps the image's zoom between 1x and 4x. Pinches and taps both pass through zoom, which
 * switches the view to matrix scaling and back to fit-center at 1x. Drags pan only while the image
 * is zoomed.
 */
package com.drasaro.kala;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

// An ImageView that zooms with a pinch, toggles 2x zoom with a tap and pans while zoomed.
public class GestureImageView extends ImageView {

	Matrix matrix=new Matrix();
	float scale=1f;
	ScaleGestureDetector scaleDetector;
	GestureDetector tapDetector;

	public GestureImageView(Context context){
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
		scaleDetector=new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		tapDetector=new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// A tap at 1x doubles the scale; a tap while zoomed multiplies by 1/scale, which
				// lands back on 1x.
				zoom(scale>1f ? 1f/scale : 2f, e.getX(), e.getY());
				return true;
			}
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if(scale>1f){matrix.postTranslate(-dx, -dy);setImageMatrix(matrix);}
				return true;
			}
		});
	}

	void zoom(float factor, float x, float y){
		// Clamps the factor so that scale*factor stays in [1, 4]; at scale 3 a pinch factor of 2
		// becomes 4/3, which gives 4.
		factor=Math.max(1f/scale, Math.min(factor, 4f/scale));
		// Copying the fit-center matrix first keeps the image in place, and it drops any pan left
		// over from an earlier zoom.
		if(getScaleType()!=ScaleType.MATRIX){matrix.set(getImageMatrix());setScaleType(ScaleType.MATRIX);}
		scale=scale*factor;
		matrix.postScale(factor, factor, x, y);
		setImageMatrix(matrix);
		// Snaps results that rounding left just above 1 to exactly 1, and returns to fit-center.
		if(scale<=1.001f){scale=1f;setScaleType(ScaleType.FIT_CENTER);}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		scaleDetector.onTouchEvent(event);
		tapDetector.onTouchEvent(event);
		return true;
	}
}
