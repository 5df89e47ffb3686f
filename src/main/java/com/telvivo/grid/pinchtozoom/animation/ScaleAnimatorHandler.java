/*
 * Animates a zoom on an ImageView by rescaling its image matrix on each animator update, doing
 * nothing while the view has no drawable. The animated Float goes through the corrector's
 * correctAbsolute and is divided by the matrix's current X scale. The matrix is post-scaled by
 * that factor, about the pivot (px, py) if the pivot constructor was used, otherwise about the
 * origin. The corrector's absolute corrections then run and the view is invalidated.
 */
package com.telvivo.grid.pinchtozoom.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telvivo.grid.pinchtozoom.ImageMatrixCorrector;

public class ScaleAnimatorHandler extends AbsCorrectorAnimatorHandler {

	@SuppressWarnings("unused")
	private static final String TAG = "ScaleAnimatorHandler";

	private boolean translate = false;
	private float px, py;

	public ScaleAnimatorHandler(ImageMatrixCorrector corrector) {
		super(corrector);
	}

	public ScaleAnimatorHandler(ImageMatrixCorrector corrector, float px, float py) {
		super(corrector);
		this.px = px;
		this.py = py;
		translate = true;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ImageMatrixCorrector corrector = getCorrector();
		ImageView imageView = corrector.getImageView();
		
		Drawable drawable = imageView.getDrawable();
		if (drawable != null) {
			Matrix matrix = imageView.getImageMatrix();
			
			//current scale
			float c[] = newMatrixValues();
			matrix.getValues(c);
			
			//corrected scale
			float corrected = corrector.correctAbsolute(0, (Float) animation.getAnimatedValue());
			
			// For example, a current scale of 2 and a corrected value of 3 give a factor of 1.5,
			// which takes the scale to 3.
			float scaleCorrection = corrected / c[Matrix.MSCALE_X];
			
			if (translate) {
				matrix.postScale(scaleCorrection, scaleCorrection, px, py);
			} else {
				matrix.postScale(scaleCorrection, scaleCorrection);
			}
			
			corrector.performAbsoluteCorrections();
			imageView.invalidate();
		}
	}

}
