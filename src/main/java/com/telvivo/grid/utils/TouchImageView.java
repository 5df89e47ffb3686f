package com.telvivo.grid.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view of the full-screen viewer: the picture starts fitted and centred, two fingers zoom
 * it (up to MAX_ZOOM times the fitted size, never below it) and one finger pans it while it is
 * larger than the view. The picture's edges never move inside the view, and a side smaller than
 * the view stays centred.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    /**
     * Marks that no finger is tracked, from ACTION_UP or ACTION_CANCEL until the next ACTION_DOWN.
     */
    private static final int INVALID_POINTER = -1;

    private Matrix imageMatrix;
    private ScaleGestureDetector scaleDetector;
    /** Zoom relative to the fitted size: 1 is fitted. */
    private float zoom = 1f;
    private int activePointerId = INVALID_POINTER;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // The matrix passed to setImageMatrix takes effect only with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor applies android:src before this class's fields are set; the
        // constructor fits that picture itself.
        if (imageMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change re-fits the picture, which also resets the zoom to 1.
        fitImage();
    }

    /** Scales the picture to fit inside the view, centred, and resets the zoom. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Nothing can be fitted before layout, or for a drawable with no intrinsic size; this also
        // keeps the scale from dividing by zero.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        // The smaller ratio wins. A 1000x500 picture in a 500x500 view gets scale 0.5, becomes
        // 500x250 and is moved down by 125.
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((viewWidth - imageWidth * scale) / 2f, (viewHeight - imageHeight * scale) / 2f);
        zoom = 1f;
        setImageMatrix(imageMatrix);
    }

    /** Moves the picture back so that it covers the view where it can and stays centred where it cannot. */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        imageMatrix.postTranslate(correction(rect.left, rect.right, getWidth()),
                correction(rect.top, rect.bottom, getHeight()));
    }

    /**
     * The offset to add along one axis, given where the picture's edges are now. In a 1000 px
     * view, 100..700 moves by 100 to 200..800, 200..1500 moves by -200, and -300..1400 stays put.
     */
    private static float correction(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so isInProgress below reflects the current
        // gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // Panning only happens when zoomed in and not pinching; at zoom 1 the picture
                // already fits.
                if (!scaleDetector.isInProgress() && zoom > 1f) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    keepInBounds();
                    setImageMatrix(imageMatrix);
                }
                // Updated even when no pan happens, so a pan that starts after a pinch does not
                // jump.
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When the tracked finger lifts, panning continues with another one from where it is.
                int upIndex = event.getActionIndex();
                if (event.getPointerId(upIndex) == activePointerId) {
                    // Picks index 1 when index 0 lifts and 0 otherwise, so the choice is always a
                    // finger that stays down.
                    int newIndex = upIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_POINTER;
                break;
        }
        // Consuming ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Zoom is clamped to [1, MAX_ZOOM]. At zoom 3.5 a factor of 1.5 gives 4, so the matrix
            // is scaled by only 4/3.5 ≈ 1.14, keeping the matrix and zoom in step.
            float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
            float factor = newZoom / zoom;
            zoom = newZoom;
            // Scales about the fingers' focus point; keepInBounds then pulls the edges back.
            imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            keepInBounds();
            setImageMatrix(imageMatrix);
            return true;
        }
    }
}
