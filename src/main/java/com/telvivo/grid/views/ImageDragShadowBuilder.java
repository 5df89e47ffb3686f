package com.telvivo.grid.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * Drag shadow that shows a bitmap, scaled to fit a square of SHADOW_SIZE_DP, held at its centre.
 */
public class ImageDragShadowBuilder extends View.DragShadowBuilder {
    private static final int SHADOW_SIZE_DP = 120;

    private final Bitmap bitmap;
    private final int width;
    private final int height;

    private ImageDragShadowBuilder(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    /**
     * The longer side of the bitmap becomes SHADOW_SIZE_DP and the other keeps the aspect ratio,
     * e.g. a 2000x1000 photo gives a 120dp x 60dp shadow.
     */
    public static View.DragShadowBuilder fromBitmap(Context context, Bitmap bitmap) {
        float size = SHADOW_SIZE_DP * context.getResources().getDisplayMetrics().density;
        float scale = size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Each side is at least 1 px, because the shadow size must be positive. A 5000x10 bitmap
        // at density 1 would otherwise round to a height of 0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return new ImageDragShadowBuilder(bitmap, width, height);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        outShadowSize.set(width, height);
        // The finger holds the shadow's middle.
        outShadowTouchPoint.set(width / 2, height / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        // A null source rectangle draws the whole bitmap, scaled into the shadow's size.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
    }
}
