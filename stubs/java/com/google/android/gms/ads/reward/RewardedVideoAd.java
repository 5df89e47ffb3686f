/*
 * Stand-in for the Google Mobile Ads SDK's RewardedVideoAd (com.google.android.gms:
 * play-services-ads), which no registry here serves. There is no ad server, so no video ever
 * fills: every load ends in onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL), delivered on the
 * main thread as the SDK does, and no reward is ever given.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ad unit id and request are ignored; every load fails the same way.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Nothing is ever loaded, so there is nothing to show.
    }
}
