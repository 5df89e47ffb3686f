package com.telvivo.grid.pinchtozoom.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewUtils {
	
	/**
	 * Match ImageView Matrix size (transformations) to bitmap.
	 * If ImageView Matrix unchanged there no need to update it.
	 */
	public static final void updateImageViewMatrix(ImageView imageView, Bitmap bitmap) {
		updateImageViewMatrix(imageView, bitmap.getWidth(), bitmap.getHeight());
	}
	
	/**
	 * Match ImageView Matrix size (transformations) to drawable.
	 * If ImageView Matrix unchanged there no need to update it.
	 */
	public static final void updateImageViewMatrix(ImageView imageView, BitmapDrawable drawable) {
		updateImageViewMatrix(imageView, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	}
	

	/**
	 * Update ImageView Matrix size (transformations) to match actual image size (width and height).
	 * @param newImageWidth new image width
	 * @param newImageHeight new image height
	 */
	public static final void updateImageViewMatrix(ImageView imageView, float newImageWidth, float newImageHeight) {
		//TODO ImageView scaleType changes are unhandled
		Drawable drawable = imageView.getDrawable();
        // A null drawable is treated as a caller error rather than silently skipped.
        if (drawable == null) {
            throw new NullPointerException("ImageView drawable is null");
        }
		
		Matrix matrix = imageView.getImageMatrix();
		// An identity matrix means no user transformation yet, so there is nothing to preserve.
		if (!matrix.isIdentity()) {
			//keep scale and translation, correct origin and size
			float[] v = new float[9];
			matrix.getValues(v);
			
			RectF source = new RectF();
			source.left = 0;
			source.top = 0;
			source.right = newImageWidth;
			source.bottom = newImageHeight;
			
			RectF dest = new RectF();
			// The destination rectangle is where the old drawable currently appears on screen: its
			// translation plus its intrinsic size times the current scale.
			dest.left = v[Matrix.MTRANS_X];
			dest.top = v[Matrix.MTRANS_Y];
			// Uses the old drawable's intrinsic size, so this must run before the drawable is
			// swapped. For example, 100 wide at scale 2 and translate 10 gives 10 to 210.
			dest.right = dest.left + drawable.getIntrinsicWidth() * v[Matrix.MSCALE_X];
			dest.bottom = dest.top + drawable.getIntrinsicHeight() * v[Matrix.MSCALE_Y];
			
			// Maps the new image size into the same on-screen area. CENTER keeps the aspect ratio,
			// so a new image with different proportions is letterboxed inside that area.
			matrix.setRectToRect(source, dest, Matrix.ScaleToFit.CENTER);
		}
	}
}
