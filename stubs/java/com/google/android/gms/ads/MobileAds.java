/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, the pre-20 API
 * with MobileAds.initialize(Context, String)), which no registry here serves. There is no ad
 * server: the ads it hands out never fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        Log.d("MobileAds", "initialized for " + applicationCode + " (stand-in: no ad server, ads never fill)");
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
