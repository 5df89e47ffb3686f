/*
 * Stand-in for Facebook Audience Network's NativeAdLayout (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves. A plain FrameLayout, so layouts can hold it.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
