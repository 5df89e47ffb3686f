/*
 * Keeps one Sticker and its unscaled source bitmap, turns touch gestures into changes to the
 * sticker's matrix, and onDraw renders from that matrix. setImageBitmap must run first, because
 * onSizeChanged, onDraw, onTouchEvent and a tinting setBgColor all read the sticker or the
 * original bitmap. onTouchEvent works as a small state machine: ACTION_DOWN picks a mode from what
 * was hit, each move applies that mode's change measured against the last recorded angle, distance
 * or point, and up, pointer-up or cancel reset the mode. The listener is called without a check,
 * so it must be set before a tap or the remove control can fire.
 */
package com.telvivo.grid.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telvivo.grid.stickerview.utils.PointUtils;

/**
 * Full-size overlay view that draws one Sticker through the sticker's matrix. The sticker starts
 * centred in the view. In edit mode it also draws a border and three corner controls: remove at
 * the top-left corner, rotate at the top-right and zoom at the bottom-right; dragging the sticker
 * moves it and two fingers zoom and rotate it. A tap on the sticker reports onEdit and performs a
 * click. Touches that miss the sticker and its controls are not consumed, so they reach the views
 * below.
 */
public class StickerView extends View {
    /**
     * Side length of each square control in dp. The constructor converts it to pixels, so at
     * density 2 a control is 48 px wide and centred on its corner.
     */
    private static final int ICON_SIZE_DP = 24;

    private Sticker sticker;
    /**
     * Kept untouched so that each tint starts from the original pixels rather than from an earlier
     * tint.
     */
    private Bitmap originalBitmap;
    private int bgColor = Color.BLACK;
    private boolean isEdit = false;
    private OnStickerActionListener onStickerActionListener;

    private Drawable zoomIcon;
    private Drawable rotateIcon;
    private Drawable removeIcon;
    private final int iconSize;
    private final int touchSlop;
    private final Paint borderPaint;

    /**
     * Holds one of the ActionMode constants, which decides what ACTION_MOVE does to the matrix.
     */
    private int mode = ActionMode.NONE;
    /**
     * Stays true only while a touch that began on the sticker uses one finger and has moved no
     * more than touchSlop.
     */
    private boolean isTap = false;
    private float downX, downY;
    private float lastX, lastY;
    private float lastAngle;
    private float lastDistance;
    private PointF lastMidPoint;

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        iconSize = (int) (ICON_SIZE_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.GRAY);
    }

    public int getBgColor() {
        return bgColor;
    }

    public Sticker getSticker() {
        return sticker;
    }

    /**
     * applyTint false only records the colour, as the template does for the sticker's own
     * artwork colour; true recolours the sticker, as the palette does: every visible pixel of the
     * original bitmap takes the colour and keeps its alpha.
     */
    public void setBgColor(int bgColor, boolean applyTint) {
        this.bgColor = bgColor;
        if (applyTint) {
            // A new bitmap is built from originalBitmap on each call, so repeated tints do not
            // stack. With SRC_IN, the colour takes the place of each pixel's colour, weighted by
            // that pixel's alpha.
            Bitmap tinted = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN));
            new Canvas(tinted).drawBitmap(originalBitmap, 0, 0, paint);
            sticker.setSrcImage(tinted);
            invalidate();
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
        sticker = new Sticker(bitmap);
        invalidate();
    }

    public void setOnStickerActionListener(OnStickerActionListener onStickerActionListener) {
        this.onStickerActionListener = onStickerActionListener;
    }

    /**
     * Resource 0 means no control.
     */
    public void setRemoveRes(int removeRes) {
        removeIcon = loadIcon(removeRes);
    }

    public void setRotateRes(int rotateRes) {
        rotateIcon = loadIcon(rotateRes);
    }

    public void setZoomRes(int zoomRes) {
        zoomIcon = loadIcon(zoomRes);
    }

    private Drawable loadIcon(int res) {
        return res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
    }

    /**
     * Centres the sticker the first time the view gets a size; StickerLayout offsets it from
     * there.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldw and oldh are 0 only on the first layout, so a later resize leaves the sticker where
        // the user put it. Example: a 1080x1920 view and a 400x200 sticker give a translation of
        // (340, 860).
        if (oldw == 0 && oldh == 0) {
            sticker.getMatrix().postTranslate((w - sticker.getWidth()) / 2f, (h - sticker.getHeight()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sticker.draw(canvas);
        if (isEdit) {
            // Corners come in the order top-left, top-right, bottom-left, bottom-right, so the
            // path takes points 6,7 before 4,5. That traces the outline instead of cutting across
            // the diagonal.
            float[] points = PointUtils.getBitmapPoints(sticker.getSrcImage(), sticker.getMatrix());
            Path border = new Path();
            border.moveTo(points[0], points[1]);
            border.lineTo(points[2], points[3]);
            border.lineTo(points[6], points[7]);
            border.lineTo(points[4], points[5]);
            border.close();
            canvas.drawPath(border, borderPaint);
            drawIcon(canvas, removeIcon, points[0], points[1]);
            drawIcon(canvas, rotateIcon, points[2], points[3]);
            drawIcon(canvas, zoomIcon, points[6], points[7]);
        }
    }

    private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        if (icon != null) {
            icon.setBounds(iconBounds(x, y));
            icon.draw(canvas);
        }
    }

    private Rect iconBounds(float x, float y) {
        // Integer halving: an odd iconSize makes the box one pixel narrower than iconSize.
        int half = iconSize / 2;
        return new Rect((int) x - half, (int) y - half, (int) x + half, (int) y + half);
    }

    /**
     * True when the control is shown and (x, y) falls on it; index is the corner point it sits on.
     */
    private boolean isOnIcon(Drawable icon, int index, float x, float y) {
        if (!isEdit || icon == null) {
            return false;
        }
        float[] points = PointUtils.getBitmapPoints(sticker.getSrcImage(), sticker.getMatrix());
        // index*2 finds that corner's x in the flat array: 0 is top-left, 1 is top-right and 3 is
        // bottom-right.
        return iconBounds(points[index * 2], points[index * 2 + 1]).contains((int) x, (int) y);
    }

    /**
     * Maps the point back through the inverse matrix, so rotated and scaled stickers are hit
     * exactly.
     */
    private boolean isOnSticker(float x, float y) {
        Matrix inverse = new Matrix();
        sticker.getMatrix().invert(inverse);
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        // The bounds are the sticker's unscaled width and height, because the point is now in the
        // sticker's own coordinates. Example: for a sticker scaled by 2 about the origin and then
        // moved by (100, 100), a touch at (300, 150) maps to (100, 25), which is inside a 400x200
        // sticker.
        return point[0] >= 0 && point[0] <= sticker.getWidth() && point[1] >= 0 && point[1] <= sticker.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix matrix = sticker.getMatrix();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTap = false;
                // Controls are checked before the sticker body, in the order remove, rotate, zoom.
                // So a touch on a control that overlaps a corner of the sticker starts that
                // control's action instead of a drag.
                if (isOnIcon(removeIcon, 0, x, y)) {
                    mode = ActionMode.NONE;
                    onStickerActionListener.onDelete();
                    return true;
                }
                if (isOnIcon(rotateIcon, 1, x, y)) {
                    mode = ActionMode.ROTATE;
                    // Records the starting angle around the sticker's mapped centre. ROTATE moves
                    // then turn the sticker by the change from this angle, so it does not jump to
                    // the finger's absolute angle.
                    lastAngle = sticker.calculateAngle(event, sticker.getMappedCenter(matrix));
                    return true;
                }
                if (isOnIcon(zoomIcon, 3, x, y)) {
                    mode = ActionMode.ZOOM_SINGLE;
                    lastDistance = sticker.getDistanceToPoint(event, sticker.getMappedCenter(matrix));
                    return true;
                }
                if (isOnSticker(x, y)) {
                    // Outside edit mode the sticker only takes taps, which select it.
                    mode = isEdit ? ActionMode.TRANS : ActionMode.NONE;
                    isTap = true;
                    downX = x;
                    downY = y;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                mode = ActionMode.NONE;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                isTap = false;
                // Only a drag already in TRANS mode becomes a two-finger gesture. Outside edit
                // mode, or after a control touch, a second finger is ignored apart from cancelling
                // the tap.
                if (mode == ActionMode.TRANS && event.getPointerCount() == 2) {
                    mode = ActionMode.ZOOM_MULTI;
                    lastDistance = sticker.getDistance(event);
                    lastMidPoint = sticker.getMidPoint(event);
                    lastAngle = sticker.calculateAngle(event, lastMidPoint);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes touchSlop, the touch stops being a tap for good, even if
                // it comes back to where it started.
                if (isTap && Math.hypot(x - downX, y - downY) > touchSlop) {
                    isTap = false;
                }
                switch (mode) {
                    case ActionMode.TRANS:
                        matrix.postTranslate(x - lastX, y - lastY);
                        lastX = x;
                        lastY = y;
                        break;
                    case ActionMode.ROTATE: {
                        PointF center = sticker.getMappedCenter(matrix);
                        float angle = sticker.calculateAngle(event, center);
                        matrix.postRotate(angle - lastAngle, center.x, center.y);
                        lastAngle = angle;
                        break;
                    }
                    case ActionMode.ZOOM_SINGLE: {
                        PointF center = sticker.getMappedCenter(matrix);
                        float distance = sticker.getDistanceToPoint(event, center);
                        // Scale is the ratio to the previous distance, so the steps multiply.
                        // Moving from 100 to 110 to 121 px grows the sticker by 1.1 twice, which
                        // is 1.21 in all.
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, center.x, center.y);
                        lastDistance = distance;
                        break;
                    }
                    case ActionMode.ZOOM_MULTI: {
                        PointF midPoint = sticker.getMidPoint(event);
                        float distance = sticker.getDistance(event);
                        float angle = sticker.calculateAngle(event, midPoint);
                        float scale = distance / lastDistance;
                        // The translation comes first, then scale and rotation about the new
                        // midpoint, so the sticker follows the centre of the fingers while
                        // spreading and turning around it.
                        matrix.postTranslate(midPoint.x - lastMidPoint.x, midPoint.y - lastMidPoint.y);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        matrix.postRotate(angle - lastAngle, midPoint.x, midPoint.y);
                        lastMidPoint = midPoint;
                        lastDistance = distance;
                        lastAngle = angle;
                        break;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture; the sticker keeps its place.
                mode = ActionMode.NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (isTap) {
                    // Reached only for a touch that started on the sticker, stayed within
                    // touchSlop and never had a second finger. In edit mode this is also true of a
                    // short drag.
                    onStickerActionListener.onEdit(this);
                    performClick();
                }
                isTap = false;
                mode = ActionMode.NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                isTap = false;
                mode = ActionMode.NONE;
                return true;
        }
        return false;
    }
}
