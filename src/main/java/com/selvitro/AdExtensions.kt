package com.selvitro

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.selvitro.ads_libs.AppLovinAds
import com.selvitro.ads_libs.admob.AdMobAds
import com.selvitro.application.MyApplication
import com.selvitro.fragment.HomeFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import unnamed.AdMobBannerListener
import unnamed.BannerAdListener
import unnamed.NativeRecyclerAdListener
import unnamed.RewardedEarnedListener
import unnamed.RewardedFullScreenCallback

/**
 * Read on every call, so a provider change applies to the next ad call without restarting
 * anything.
 */
val currentProvider: AdProvider
    get() = MyApplication.getInstance().adProvider

fun Activity.preloadInterstitialAd() {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> AdMobAds.interstitialManager?.preload(this)
        AdProvider.APPLOVIN -> AppLovinAds.interstitialManager?.preload(false, this)
    }
}

/**
 * onDismiss is forwarded unchanged and may be null.
 */
fun Activity.showInterstitialAd(onDismiss: ((Boolean) -> Unit)? = null) {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> AdMobAds.showInterstitial(this, onDismiss)
        AdProvider.APPLOVIN -> AppLovinAds.showInterstitial(this, onDismiss)
    }
}

fun FrameLayout.showNativeAd() {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> AdMobAds.showNative(this)
        AdProvider.APPLOVIN -> AppLovinAds.showNative(this) { }
    }
}

fun FrameLayout.showNativeAdRecy() {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> AdMobAds.showNative(this)
        AdProvider.APPLOVIN -> {
            // No-op: the recycler variant only needs the listener to fill or hide the layout.
            val onLoaded: (Boolean) -> Unit = { }
            // No ads for premium users
            if (MyApplication.getInstance().isPremium()) {
                visibility = View.GONE
                onLoaded(false)
            } else {
                // A new loader is built on every call; nothing here reuses an earlier one.
                val loader = MaxNativeAdLoader(AppLovinAds.adUnits.nativeId, context)
                loader.setNativeAdListener(NativeRecyclerAdListener(this, false, loader, false, onLoaded))
                loader.loadAd()
            }
        }
    }
}

fun FrameLayout.showBannerAd() {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> {
            val adSize = AdSize.BANNER
            AdMobAds.log("loadBanner")
            if (MyApplication.getInstance().isPremium()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val listener = AdMobBannerListener()
                val adView = AdView(context)
                adView.setAdSize(adSize)
                adView.adUnitId = AdMobAds.adUnits.bannerId
                adView.adListener = listener
                adView.loadAd(AdRequest.Builder().build())
                // Old views are removed only after the new banner starts loading, so each call
                // leaves exactly one AdView in the layout.
                removeAllViews()
                addView(adView)
            }
        }
        AdProvider.APPLOVIN -> {
            // Cleared first, so the old banner disappears even on the premium path and while the
            // new one loads.
            removeAllViews()
            if (MyApplication.getInstance().isPremium()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val adView = MaxAdView(AppLovinAds.adUnits.bannerId, context)
                // The listener adds the banner to this layout once it has loaded
                adView.setListener(BannerAdListener(this, adView))
                adView.loadAd()
            }
        }
    }
}

fun HomeFragment.preloadHomeInterstitialAd(onDismiss: ((Boolean) -> Unit)?) {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> {
            AdMobAds.interstitialManager?.preload(requireActivity())
        }
        AdProvider.APPLOVIN -> {
            AppLovinAds.interstitialManager?.preload(false, requireActivity())
        }
    }
}


fun Fragment.showInterstitialAdForFragment() {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> {
            AdMobAds.showInterstitial(requireActivity(),null)
        }
        AdProvider.APPLOVIN -> {
            AppLovinAds.showInterstitial(requireActivity(), null)
        }
    }
}

fun FrameLayout.showHomeNativeAd1() {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> AdMobAds.showHomeNative(this, false, true)
        // Only shows the layout on success; a false result never hides it here.
        AdProvider.APPLOVIN -> AppLovinAds.showNative(this, isHome = true) { visible ->
            if (visible) this.visibility = View.VISIBLE
        }
    }
}

/**
 * A missing manager or ad counts as not ready rather than failing.
 */
fun FragmentActivity.isAdReady(): Boolean {
    return when (currentProvider) {
        AdProvider.GOOGLE_ADS -> {
            val m = AdMobAds.rewardedManager; m?.ad != null
        }
        AdProvider.APPLOVIN -> {
            val m = AppLovinAds.rewardedAd; m?.isReady == true
        }
    }
}

fun FragmentActivity.loadRewardedAd() {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> AdMobAds.rewardedManager?.load(this)
        AdProvider.APPLOVIN -> AppLovinAds.loadRewarded(this, false, null)
    }
}

/**
 * onRewarded gets false on every path that shows nothing: premium user, no manager, or no loaded
 * ad.
 */
fun FragmentActivity.showRewardedAd(onRewarded: (Boolean) -> Unit) {
    when (currentProvider) {
        AdProvider.GOOGLE_ADS -> {
            val manager = AdMobAds.rewardedManager
            if (manager != null) {
                manager.log("showRewardAd : mRewardedAd = " + manager.ad)
                if (MyApplication.getInstance().isPremium()) {
                    onRewarded(false)
                } else if (manager.ad == null) {
                    // Nothing to show yet: start loading for the next time
                    manager.load(this)
                    onRewarded(false)
                } else {
                    val callback = RewardedFullScreenCallback(manager, onRewarded, this)
                    val earnedListener = RewardedEarnedListener(manager, 6)
                    // The callback is set before show() so it receives the dismiss and failure
                    // events of this showing.
                    manager.ad?.fullScreenContentCallback = callback
                    manager.ad?.show(this, earnedListener)
                }
            } else {
                onRewarded(false)
            }
        }
        AdProvider.APPLOVIN -> AppLovinAds.showRewarded(this, onRewarded)
    }
}
