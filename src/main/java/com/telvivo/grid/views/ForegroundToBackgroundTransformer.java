/*
 * Pages moving left shrink toward their center but never below half size, while pages to the right
 * stay full size and are pushed further right.
 */
package com.telvivo.grid.views;

import android.view.View;

public class ForegroundToBackgroundTransformer extends BaseTransformer {

    @Override
    protected void applyTransform(View page, float position) {
        final float height = page.getHeight();
        final float width = page.getWidth();
        // min keeps val unless it is below 0.5, so position -0.3 gives 0.7, -0.8 gives 0.5, and
        // any positive position gives 1.
        final float scale = min(position > 0 ? 1.0F : Math.abs(1.0F + position), 0.5F);

        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(width * 0.5F);
        page.setPivotY(height * 0.5F);
        // Replaces the base translation: with width 1000, position 0.5 gives +500 and position
        // -0.4 gives +100.
        page.setTranslationX(position > 0 ? width * position : -width * position * 0.25F);
    }

    private static final float min(float val, float min) {
        return val < min ? min : val;
    }
}
