package com.telvivo.grid.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The home screen's page container (activity_main's viewPager). Inflated from XML only.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Only the XML constructor exists, so it cannot be built in code from a Context alone.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
