package com.telvivo.grid.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's tab strip (layout_toolbar and fragment_more). Its first child is the strip of tab
 * views, each a ViewGroup holding the title TextView, as BaseFragment.changeTabsFont expects.
 */
public class XTabLayout extends TabLayout {

    /**
     * Only the XML constructor exists, so it cannot be built in code from a Context alone.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
