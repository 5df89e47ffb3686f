package com.telvivo.grid.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.telvivo.grid.R;

/**
 * Vertical dashed guide line drawn through the horizontal middle of the view. The editor shows it
 * while a moved item's centre sits on the frame's horizontal middle. The dash effect needs a software
 * layer on hardware-accelerated windows, which the editor sets.
 */
public class VerticalDashView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        // Same dash and stroke as HorizontalDashView, so both guides look alike.
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        paint.setStrokeWidth(1.5f * density);
        paint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // The path is reused, so it is reset on every draw to keep old segments from piling up.
        path.reset();
        path.moveTo(x, 0);
        path.lineTo(x, getHeight());
        // Drawn down the view's middle column, full height.
        canvas.drawPath(path, paint);
    }
}
