package com.telvivo.grid.stickerview.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PointUtils {

    /**
     * The bitmap's four corners mapped by the matrix, as x/y pairs in the order top-left,
     * top-right, bottom-left, bottom-right, so points 0 and 3 lie on one diagonal.
     */
    public static float[] getBitmapPoints(Bitmap bitmap, Matrix matrix) {
        // Corners are taken in the bitmap's own pixels, so the matrix must map bitmap pixels to
        // view pixels.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float[] src = new float[]{
                0, 0,
                width, 0,
                0, height,
                width, height
        };
        float[] dst = new float[8];
        // The mapped corners go to dst; src is left as it is.
        matrix.mapPoints(dst, src);
        return dst;
    }
}
