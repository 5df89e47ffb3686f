/*
 * Stand-in for Facebook Audience Network's RewardedVideoAd (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves. There is no ad server, so no ad ever fills: every
 * load ends in onError with AdError.NO_FILL, delivered on the main thread as the SDK does.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener adListener;

    /**
     * The placement id is ignored; every load fails alike.
     */
    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(RewardedVideoAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Returns whether a video was shown; nothing is ever loaded, so never. */
    public boolean show() {
        return false;
    }
}
