/*
 * Wraps one AdMob interstitial and one rewarded video ad behind the app's own listener interfaces.
 * Each init method builds its ad object and attaches an SDK listener. That listener forwards every
 * SDK event to whichever CAdListener or CVideoAdListener field is set when the event arrives, so
 * the app listener may be set before or after a load, and a null field drops the event. Load
 * methods build the ad on demand, the isLoaded checks cover an ad that was never built, and the
 * show methods act only when that check passes.
 */
package com.telvivo.grid.adnetworks;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * One AdMob interstitial ("full") ad and one rewarded video ad, each reporting to the listener
 * set at the time the SDK answers. A load that fails reaches onAdFailed / onVideoAdFailed.
 */
public class AdmobUtils {
    private static final String TAG = "AdmobUtils";
    // Google's published test ad units.
    private static final String FULL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String VIDEO_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Passed to the SDK when each ad object is built.
     */
    private Context context;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * The SDK callbacks read this field each time rather than capturing it at init, so replacing
     * it redirects later events of an ad that is already loading.
     */
    private CAdListener cAdListener;
    private CVideoAdListener cVideoAdListener;

    public interface CAdListener {
        void onAdClosed();

        void onAdFailed();

        void onAdLoaded();

        void onAdShown();
    }

    public interface CVideoAdListener {
        void onVideoAdLoaded();

        void onVideoAdClosed();

        void onVideoAdShown();

        void onVideoAdFailed();

        void onVideoAdCompleted();
    }

    public AdmobUtils(Context context) {
        this.context = context;
    }

    public void setAdListener(CAdListener cAdListener) {
        this.cAdListener = cAdListener;
    }

    public void setcVideoAdListener(CVideoAdListener cVideoAdListener) {
        this.cVideoAdListener = cVideoAdListener;
    }

    public void initFullAd() {
        // Each call makes a new interstitial, and isFullAdLoaded and showFullAd then look only at
        // this one, so an ad already loaded on an earlier object is no longer shown.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(FULL_AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (cAdListener != null)
                    cAdListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code goes only to the log, so the app listener gets onAdFailed with no
                // reason and cannot tell one failure from another.
                Log.d(TAG, "full ad failed to load: " + errorCode);
                if (cAdListener != null)
                    cAdListener.onAdFailed();
            }

            @Override
            public void onAdOpened() {
                if (cAdListener != null)
                    cAdListener.onAdShown();
            }

            @Override
            public void onAdClosed() {
                if (cAdListener != null)
                    cAdListener.onAdClosed();
            }
        });
    }

    /** Callers may ask for a load before the delayed init has run; the ad is set up first then. */
    public void loadFullAd() {
        if (interstitialAd == null)
            initFullAd();
        // The request carries no extra targeting, and its result arrives later through the
        // listener set in initFullAd rather than as a return value.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isFullAdLoaded() {
        // Returns false instead of throwing when neither initFullAd nor loadFullAd has run yet.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void showFullAd() {
        // Calling this before the load callback fires does nothing and reports nothing, so a
        // caller that needs a fallback must check isFullAdLoaded itself.
        if (isFullAdLoaded())
            interstitialAd.show();
    }

    public void initVideoAd() {
        // The instance comes from MobileAds rather than a constructor, and the listener set next
        // forwards its events to cVideoAdListener.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                // The SDK's opened event reaches the app as onVideoAdShown.
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdShown();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdClosed();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                // The reward comes before the close, so a caller can unlock in onVideoAdCompleted
                // and check the unlock in onVideoAdClosed.
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdCompleted();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d(TAG, "video ad failed to load: " + errorCode);
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdFailed();
            }
        });
    }

    /** The video ad is set up 10 s after start; a load asked for before that sets it up first. */
    public void loadVideoAd() {
        if (rewardedVideoAd == null)
            initVideoAd();
        // Unlike the interstitial, the unit id is passed with each load rather than set on the
        // object.
        rewardedVideoAd.loadAd(VIDEO_AD_UNIT_ID, new AdRequest.Builder().build());
    }

    public boolean isVideoAdLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    public void showVideoAd() {
        // Does nothing when no video is loaded, and no callback tells the caller.
        if (isVideoAdLoaded())
            rewardedVideoAd.show();
    }
}
