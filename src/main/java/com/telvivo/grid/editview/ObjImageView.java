/*
 * An image view that can blend a mask bitmap over its image and switch its picture to a color, a
 * tint or a ripple. When a mask is set, onDraw draws the normal image into an offscreen layer the
 * size of the mask, then draws the mask over it with DARKEN blending. setBgColor reads the tint
 * flag at the moment it is called, so setTintEnabled must come first for the choice between
 * tinting and a solid color to apply. setRippleEnabled wraps whatever drawable is current at that
 * moment, so it belongs after the image or color is set.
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
import android.graphics.Xfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ObjImageView extends AppCompatImageView{

    /**
     * When non-null, onDraw blends this over the image. Only setMaskedBitmap also triggers a
     * redraw; writing the public field directly does not.
     */
    public Bitmap maskedBitmap;
    public boolean isInit = false;

    /**
     * Only stored here; nothing is shown until setBgColor applies it.
     */
    public int bgColor = Color.BLACK;

    /**
     * Turning this off later leaves the current drawable as it is.
     */
    public boolean isRippleEnabled = false;
    public boolean isTintEnabled = false;

    public ObjImageView(Context context) {
        super(context);
        maskedBitmap = null;
    }

    public ObjImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObjImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
            // The layer starts at the origin and has the mask's size, and CLIP_TO_LAYER clips
            // drawing to it, so image parts beyond the mask's width or height are not shown.
            int saveCount = canvas.saveLayer(0, 0, maskedBitmap.getWidth(),
                    maskedBitmap.getHeight(), null,
                    Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG
                            | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                            | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                            | Canvas.CLIP_SAVE_FLAG);
            // The image is drawn first so that it is the destination the mask is blended with.
            super.onDraw(canvas);
            paint.setXfermode(xfermode);
            // DARKEN keeps the darker of mask and image at each pixel: a white mask pixel lets the
            // image show, and a black one turns that pixel black.
            canvas.drawBitmap(maskedBitmap, 0, 0, paint);
            // Restoring composites the blended layer back onto the view's canvas.
            canvas.restoreToCount(saveCount);
            paint.setXfermode(null);
        }
        else super.onDraw(canvas);

    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;

        if(isTintEnabled)
        {
            // Below Lollipop the tint branch does nothing visible, although the color is still
            // stored.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            this.setImageTintList(ColorStateList.valueOf(bgColor));
        }
        else this.setImageDrawable(new ColorDrawable(bgColor));
    }

    public void setMaskedBitmap(Bitmap bitmap) {
        maskedBitmap = bitmap;
        // Triggers a redraw so that onDraw picks up the new mask, or drops it when the argument is
        // null.
        this.invalidate();
    }

    public void setRippleEnabled(boolean rippleEnabled) {
        this.isRippleEnabled = rippleEnabled;

        if(this.isRippleEnabled)
        {
            // The ripple wraps the current drawable as its content, so each call with true adds
            // one more wrapping layer.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setImageDrawable(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), getDrawable(), null));
        }
    }

    public void setTintEnabled(boolean tintEnabled) {
        // Affects only later setBgColor calls, not the drawable already shown.
        isTintEnabled = tintEnabled;
    }
}
