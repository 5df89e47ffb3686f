/*
 * An image view that draws whatever image resource it is given as a tiled pattern, repeated across
 * the view in both directions rather than stretched. setImageResource stores the id, lets the
 * parent class load it, keeps the result as a BitmapDrawable and then calls reLoadView; setBgColor
 * stores the colour and also calls reLoadView.
 */
package com.telvivo.grid.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class TileImageView extends AppCompatImageView {

    private BitmapDrawable bitmapDrawable;
    private int imageResource = 0;
    private int bgColor = Color.BLACK;

    private boolean isRippleEnabled = false;
    private boolean isTintEnabled  = false;

    private Bitmap maskedBitmap = null;

    public TileImageView(Context context) {
        super(context);
    }

    public TileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets both tile axes to REPEAT so the bitmap repeats instead of stretching, then re-applies
     * the drawable; before any setImageResource call bitmapDrawable is null, and the exception
     * that follows is caught and only printed.
     */
    private void reLoadView(){
        try {
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            setImageDrawable(bitmapDrawable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getBgColor() {
        return bgColor;
    }

    public boolean isTintEnabled() {
        return isTintEnabled;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        reLoadView();
    }

    @Override
    public void setImageResource(int resId) {
        this.imageResource = resId;
        super.setImageResource(imageResource);
        // The cast requires the resource to load as a BitmapDrawable; any other drawable type
        // throws ClassCastException here, outside the try block in reLoadView.
        bitmapDrawable = (BitmapDrawable) getDrawable();
        reLoadView();
    }

    public void setRippleEnabled(boolean rippleEnabled) {
        isRippleEnabled = rippleEnabled;
    }

    public void setTintEnabled(boolean tintEnabled) {
        isTintEnabled = tintEnabled;
    }
}
