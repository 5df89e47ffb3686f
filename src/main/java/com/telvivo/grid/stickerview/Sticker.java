/*
 * Wraps a bitmap with the Matrix that positions, scales and rotates it, and draws the bitmap
 * through that matrix. Its other methods turn MotionEvent pointers into angles, distances and
 * midpoints, and map the bitmap through a matrix to find its center or bounds.
 */
package com.telvivo.grid.stickerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.telvivo.grid.stickerview.utils.PointUtils;

public class Sticker {

    private Matrix matrix;
    private Bitmap srcImage;

    Sticker(Bitmap srcImage) {
        this.srcImage = srcImage;
        matrix = new Matrix();
    }

    void draw(Canvas canvas) {
        canvas.drawBitmap(srcImage, matrix, null);
    }

    /**
     * Returns the angle of the first pointer around midPoint in degrees, from -180 to 180. Screen
     * y grows downward, so a pointer at (100,110) around (100,100) gives 90.
     */
    float calculateAngle(MotionEvent event, PointF midPoint) {
        double delta_x = event.getX(0) - midPoint.x;
        double delta_y = event.getY(0) - midPoint.y;
        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);
    }

    /**
     * Needs two pointers down; pointers at (0,0) and (3,4) give 5.
     */
    float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    float getDistanceToPoint(MotionEvent event, PointF midPoint) {
        float x = event.getX(0) - midPoint.x;
        float y = event.getY(0) - midPoint.y;

        return (float) Math.sqrt(x * x + y * y);
    }

    PointF getMidPoint(MotionEvent event) {
        PointF pointF = new PointF();
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        pointF.set(x, y);

        return pointF;
    }

    Matrix getMatrix() {
        return matrix;
    }

    Bitmap getSrcImage() {
        return srcImage;
    }

    public void setSrcImage(Bitmap srcImage) {
        this.srcImage = srcImage;
    }

    PointF getMappedCenter(Matrix m) {
        PointF pointF = new PointF();
        float[] mappedPoints = PointUtils.getBitmapPoints(srcImage, m);
        float x = (mappedPoints[0] + mappedPoints[6]) / 2;
        float y = (mappedPoints[1] + mappedPoints[7]) / 2;
        pointF.set(x, y);

        return pointF;
    }

    /**
     * Returns the axis-aligned box around the transformed bitmap, so a 100x50 bitmap rotated 90
     * degrees yields a 50x100 box. A null bitmap maps to a zero-size box.
     */
    RectF getMappedBounds() {
        Matrix m = new Matrix(matrix);
        RectF bounds = new RectF();
        m.mapRect(bounds, new RectF(0, 0, getWidth(), getHeight()));
        return bounds;
    }

    int getWidth() {
        return srcImage == null ? 0 : srcImage.getWidth();
    }

    int getHeight() {
        return srcImage == null ? 0 : srcImage.getHeight();
    }

}
