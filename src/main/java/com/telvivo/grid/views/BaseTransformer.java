/*
 * Base for ViewPager page animations: transformPage first resets a page to a neutral state, then
 * applies the subclass effect and an optional extra step, so each later step can override values
 * set by an earlier one.
 */
package com.telvivo.grid.views;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected void applyBaseTransform(View page, float position) {
        float width = page.getWidth();
        // Every property is reset because pages are reused and would otherwise keep values from an
        // earlier position.
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // -width * position offsets the page's paging movement, e.g. width 1000 at position 0.5
        // gives -500.
        page.setTranslationX(isTranslationFixed() ? 0.0f : -width * position);

        if (isFadeEnabled()) {
            // Pages a full width or more away are hidden; any page partly on screen is fully
            // opaque.
            if (position <= -1.0F || position >= 1.0F) {
                page.setAlpha(0.0F);
            } else {
                page.setAlpha(1.0F);
            }
        } else {
            page.setAlpha(1);
        }
    }

    protected boolean isFadeEnabled() {
        return true;
    }

    protected boolean isTranslationFixed() {
        return false;
    }

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        applyTransform(view, position);
        applyExtraTransform(view, position);
    }

    protected abstract void applyTransform(View page, float position);

    protected void applyExtraTransform(View page, float position) {
    }
}
