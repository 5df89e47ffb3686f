/*
 * Image view that paints a background color, either as its whole content or as a tint over its
 * image, optionally inside a ripple, and that can darken whatever it draws through a mask bitmap.
 * The tint and ripple flags are read only inside setBgColor, so they must be set before setBgColor
 * is called to take effect. onDraw draws the normal content into an offscreen layer and blends the
 * mask over it there; setMaskedBitmap triggers that redraw.
 */
package com.telvivo.grid.editview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class BGImageView extends AppCompatImageView {

    private boolean isInit = false;
    private int bgColor = Color.BLACK;
    private boolean isRippleEnabled = false;
    private boolean isTintEnabled = false;
    /**
     * When null, onDraw draws normally; otherwise the bitmap's width and height bound the layer
     * that onDraw composites in.
     */
    private Bitmap maskedBitmap = null;

    public BGImageView(Context context) {
        super(context);
    }

    public BGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getBgColor() {
        return bgColor;
    }

    public Bitmap getMaskedBitmap() {
        return maskedBitmap;
    }

    public boolean isTintEnabled() {
        return isTintEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskedBitmap != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PorterDuffXfermode maskMode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
            // Drawing into a separate layer makes the DARKEN blend act only against this view's
            // own content, not against what is already on the canvas; drawing outside the mask
            // bitmap's rectangle from the origin is clipped away.
            int saveCount = canvas.saveLayer(0, 0, maskedBitmap.getWidth(), maskedBitmap.getHeight(), null, Canvas.ALL_SAVE_FLAG);

            super.onDraw(canvas);
            paint.setXfermode(maskMode);
            // DARKEN keeps the darker of the two colors per pixel, so light parts of the mask
            // leave the image showing and dark parts darken it.
            canvas.drawBitmap(maskedBitmap, 0f, 0f, paint);
            canvas.restoreToCount(saveCount);
            paint.setXfermode(null);
        } else {
            super.onDraw(canvas);
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // With tint off, the color replaces the image with a ColorDrawable; with tint on, the
        // current image is kept and tinted, but only on Lollipop and later, while bgColor is still
        // stored on older versions.
        if (!isTintEnabled) {
            setImageDrawable(new ColorDrawable(bgColor));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setImageTintList(ColorStateList.valueOf(bgColor));
            }
        }

        // The ripple wraps whatever drawable the earlier step left, so this has to come after the
        // color is applied; a ripple from an earlier call is unwrapped first, so ripples never
        // nest. Below Lollipop, no ripple is added.
        if (isRippleEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable content = getDrawable() instanceof RippleDrawable ? ((RippleDrawable) getDrawable()).getDrawable(0) : getDrawable();
                // The ripple gets no mask layer, so its effect is bounded by the wrapped content.
                setImageDrawable(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), content, null));
            }
        }
    }

    public void setMaskedBitmap(Bitmap maskedBitmap) {
        this.maskedBitmap = maskedBitmap;
        // Forces onDraw to run again so the new mask, or its removal when null, shows at once.
        invalidate();
    }

    public void setRippleEnabled(boolean isRippleEnabled) {
        // Only read by setBgColor; changing it neither redraws nor rewraps the current drawable.
        this.isRippleEnabled = isRippleEnabled;
    }

    public void setTintEnabled(boolean isTintEnabled) {
        this.isTintEnabled = isTintEnabled;
    }

}
