/*
 * Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves. There is no ad server: the ads it hands out never fill.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialized (stand-in: no ad server, ads never fill)");
    }
}
