/*
 * Wraps Facebook Audience Network ads: one interstitial, one rewarded video, and native ads placed
 * into a container the caller passes in. The interstitial and the video work like the AdMob
 * wrapper. Init builds the ad with a placement id and an SDK listener that forwards events to the
 * CAdListener or CVideoAdListener field as read when each event arrives; load builds the ad on
 * demand; show acts only when isAdLoaded is true. Native ads do not touch those fields: each
 * loadNativeAd call creates its own ad object, which either fills or hides the container it was
 * given.
 */
package com.telvivo.grid.adnetworks;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.telvivo.grid.databinding.LayoutNativeAdBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One Audience Network interstitial ("full") ad, one rewarded video ad and native ads for a
 * container. The full and video ads report to the listener set at the time the SDK answers; a
 * load that fails reaches onAdFailed / onVideoAdFailed.
 */
public class FacebookAdUtils {
    private static final String TAG = "FacebookAdUtils";
    /**
     * Placement ids go to the SDK constructors, one for each ad type.
     */
    private static final String FULL_PLACEMENT_ID = "grid_interstitial_placement";
    private static final String VIDEO_PLACEMENT_ID = "grid_rewarded_placement";
    private static final String NATIVE_PLACEMENT_ID = "grid_native_placement";

    private Context context;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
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

    public FacebookAdUtils(Context context) {
        this.context = context;
    }

    public void setAdListener(CAdListener cAdListener) {
        this.cAdListener = cAdListener;
    }

    public void setcVideoAdListener(CVideoAdListener cVideoAdListener) {
        this.cVideoAdListener = cVideoAdListener;
    }

    public void initFullAd() {
        // A second call replaces this object, so isFullAdLoaded and showFullAd stop seeing an ad
        // loaded on the earlier one.
        interstitialAd = new InterstitialAd(context, FULL_PLACEMENT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (cAdListener != null)
                    cAdListener.onAdShown();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (cAdListener != null)
                    cAdListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "full ad failed to load: " + adError.getErrorMessage());
                if (cAdListener != null)
                    cAdListener.onAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (cAdListener != null)
                    cAdListener.onAdLoaded();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /** Callers may ask for a load before the init has run; the ad is set up first then. */
    public void loadFullAd() {
        if (interstitialAd == null)
            initFullAd();
        // No request object is built, because the placement was fixed when the ad was constructed.
        interstitialAd.loadAd();
    }

    public boolean isFullAdLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void showFullAd() {
        if (isFullAdLoaded())
            interstitialAd.show();
    }

    public void initVideoAd() {
        // The video ad is built with its own constructor and placement id, not taken from a shared
        // instance as in the AdMob wrapper.
        rewardedVideoAd = new RewardedVideoAd(context, VIDEO_PLACEMENT_ID);
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "video ad failed to load: " + adError.getErrorMessage());
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdLoaded();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdShown();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion comes before the close, so a caller can unlock in
                // onVideoAdCompleted and check the unlock in onVideoAdClosed.
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdCompleted();
            }

            @Override
            public void onRewardedVideoClosed() {
                if (cVideoAdListener != null)
                    cVideoAdListener.onVideoAdClosed();
            }
        });
    }

    /** The video ad is set up 10 s after start; a load asked for before that sets it up first. */
    public void loadVideoAd() {
        if (rewardedVideoAd == null)
            initVideoAd();
        // The result arrives through the listener attached in initVideoAd.
        rewardedVideoAd.loadAd();
    }

    public boolean isVideoAdLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
    }

    public void showVideoAd() {
        if (isVideoAdLoaded())
            rewardedVideoAd.show();
    }

    /**
     * Loads a native ad into the container: filled in from layout_native_ad when it loads, the
     * container hidden when none loads.
     */
    public void loadNativeAd(final RelativeLayout container) {
        // Each call creates a new NativeAd held only by its listener. A second call for the same
        // container starts another load, and whichever result arrives last replaces the
        // container's views.
        final NativeAd nativeAd = new NativeAd(container.getContext(), NATIVE_PLACEMENT_ID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "native ad failed to load: " + adError.getErrorMessage());
                // On failure the container is hidden rather than left showing earlier content, and
                // a later successful load shows it again.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clears any earlier native ad so that repeated loads do not stack layouts in the
                // container.
                container.removeAllViews();
                // Passing true attaches the inflated layout to the container directly, so no
                // addView call follows.
                LayoutNativeAdBinding binding = LayoutNativeAdBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
                binding.nativeAdTitle.setText(nativeAd.getAdvertiserName());
                binding.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                binding.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                binding.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Only the title and the call-to-action take clicks; the social context and
                // sponsored label do not.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(binding.nativeAdTitle);
                clickableViews.add(binding.nativeAdCallToAction);
                // Hands the SDK the ad's root layout together with the media and icon views, so it
                // can fill those views and track clicks on the listed ones.
                nativeAd.registerViewForInteraction(binding.layoutAdNative, binding.nativeAdMedia, binding.nativeAdIcon, clickableViews);
                // The container is made visible only once it is filled, so a container hidden by
                // an earlier failure reappears here.
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The load starts only after the listener is attached, so no callback can arrive before
        // there is a listener to receive it.
        nativeAd.loadAd();
    }
}
