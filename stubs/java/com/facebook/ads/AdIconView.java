/*
 * Stand-in for Facebook Audience Network's AdIconView (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves. A plain FrameLayout, so layouts can hold it.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
