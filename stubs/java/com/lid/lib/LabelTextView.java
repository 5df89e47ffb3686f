/*
 * Stand-in for LabelTextView of the LabelView library (package com.lid.lib), which no registry
 * here serves. adapter_item_download_font uses it for the font name: a TextView that can draw a
 * diagonal label band ("Lock", "Premium") across its top-left corner. Only the members the font
 * adapters call are offered.
 */
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class LabelTextView extends AppCompatTextView {
    private static final int LABEL_HEIGHT_DP = 20;
    private static final int LABEL_TEXT_SIZE_SP = 10;

    private boolean labelEnable = false;
    // Distance in dp from the corner to the inner edge of the band, measured along each side.
    private int labelDistance = 20;
    private String labelText = "";

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bandPath = new Path();

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setStyle(Paint.Style.FILL);
        bandPaint.setColor(Color.parseColor("#E91E63"));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
    }

    public void setLabelEnable(boolean enable) {
        if (labelEnable != enable) {
            labelEnable = enable;
            invalidate();
        }
    }

    /**
     * Distance in dp from the top-left corner to the band; a longer label needs a larger one.
     */
    public void setLabelDistance(int distance) {
        if (labelDistance != distance) {
            labelDistance = distance;
            invalidate();
        }
    }

    public void setLabelText(String text) {
        labelText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!labelEnable) {
            return;
        }
        float distance = dp(labelDistance);
        float height = dp(LABEL_HEIGHT_DP);
        // The band lies between the diagonals x + y = distance and x + y = distance + height.
        bandPath.reset();
        bandPath.moveTo(0, distance);
        bandPath.lineTo(distance, 0);
        bandPath.lineTo(distance + height, 0);
        bandPath.lineTo(0, distance + height);
        bandPath.close();
        canvas.drawPath(bandPath, bandPaint);

        // The text is centred on the band's middle line, turned to run along it.
        float centre = (distance + height / 2) / 2;
        canvas.save();
        canvas.rotate(-45, centre, centre);
        float baseline = centre - (labelPaint.descent() + labelPaint.ascent()) / 2;
        canvas.drawText(labelText, centre, baseline, labelPaint);
        canvas.restore();
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
