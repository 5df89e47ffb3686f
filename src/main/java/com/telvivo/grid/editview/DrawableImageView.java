/*
 * Image view whose content is a GradientDrawable built from a stored color, shape type and corner
 * radius, optionally wrapped in a ripple. Only prepareDrawable builds that drawable, and
 * setBgColor is the sole setter that calls it; the shape, radius and ripple setters just store
 * values. Those values must therefore be set before setBgColor, or prepareDrawable must be called
 * again afterwards.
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

public class DrawableImageView extends AppCompatImageView {

    private float shapeRadius = 0.0f;
    private int shapeType = 0; // rectangle = 0, oval otherwise
    private int bgColor = Color.BLACK;
    private boolean isRippleEnabled = false;

    public DrawableImageView(Context context) {
        super(context);

    }

    public DrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DrawableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public int getBgColor() {
        return bgColor;
    }

    public float getShapeRadius() {
        return shapeRadius;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void prepareDrawable() {
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(this.bgColor);
            if (this.shapeType == 0) {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            } else {
                gradientDrawable.setShape(GradientDrawable.OVAL);
            }
            // A radius of zero or less leaves the gradient's default square corners.
            if (this.shapeRadius > 0.0f) {
                gradientDrawable.setCornerRadius(this.shapeRadius);
            }
            setImageDrawable(gradientDrawable);

            if (isRippleEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // getDrawable returns the gradient set just above, so each rebuild wraps a new
                    // gradient and ripples never nest; below Lollipop the plain gradient stays.
                    setImageDrawable(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), getDrawable(), null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        prepareDrawable();
    }

    public void setRippleEnabled(boolean isRippleEnabled) {
        this.isRippleEnabled = isRippleEnabled;
    }

    public void setShapeRadius(float shapeRadius) {
        this.shapeRadius = shapeRadius;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

}
