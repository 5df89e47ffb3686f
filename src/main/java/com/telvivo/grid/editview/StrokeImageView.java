/*
 * Builds a GradientDrawable from the stored fill color, shape, stroke width, stroke color and
 * corner radius, shows it as the image, and on Lollipop and later can wrap it in a ripple.
 * setStrokeColor is the only setter that rebuilds at once; the others just store their value. Set
 * the other values before setStrokeColor, or call prepareDrawable after changing them.
 */
package com.telvivo.grid.editview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class StrokeImageView extends AppCompatImageView{

    /**
     * In pixels, passed to setStroke.
     */
    private int strokeWidth = 1;
    private int strokeCorner = 0;
    /**
     * Any value other than 0 gives an oval.
     */
    private int shapeType = 0;//0 RECTANGLE, 1 OVAL
    /**
     * The default color int 0 gives a fully transparent fill.
     */
    private int bgColor = 0;
    private int strokeColor = Color.BLACK;

    private boolean isRippleEnabled = false;

    public StrokeImageView(Context context) {
        super(context);
    }

    public StrokeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeCorner() {
        return strokeCorner;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void prepareDrawable() {
        GradientDrawable gradientDrawable;
        try {
            // A new drawable on every call, so an earlier ripple wrapper is replaced rather than
            // nested.
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(bgColor);
            if (shapeType == 0) {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            } else {
                gradientDrawable.setShape(GradientDrawable.OVAL);
            }
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            // GradientDrawable applies the corner radius to rectangles only, so it has no effect
            // on an oval.
            gradientDrawable.setCornerRadius(strokeCorner);

            this.setImageDrawable(gradientDrawable);

            if(this.isRippleEnabled)
            {
                // The ripple wraps the gradient just set as its content; below Lollipop the plain
                // gradient stays.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                setImageDrawable(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), getDrawable(), null));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setRippleEnabled(boolean rippleEnabled) {
        isRippleEnabled = rippleEnabled;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // The only setter that rebuilds the drawable, using whatever the other fields hold at that
        // moment.
        prepareDrawable();
    }

    public void setStrokeCorner(int strokeCorner) {
        this.strokeCorner = strokeCorner;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

}
