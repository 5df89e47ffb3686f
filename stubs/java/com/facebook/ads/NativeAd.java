/*
 * Stand-in for Facebook Audience Network's NativeAd (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves. There is no ad server, so no ad ever fills: every
 * load ends in onError with AdError.NO_FILL, delivered on the main thread as the SDK does.
 * With no ad loaded, its texts are null and there is nothing to register views for.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NativeAdListener adListener;

    /**
     * The placement id is ignored; every load fails alike.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
