/*
 * Manages interstitial and native ads through one shared instance. loadAndShowInter checks
 * connectivity and starts an 8-second timeout. It then either shows an interstitial that is
 * already loaded or loads one first. Before each display, showInterstitialAd checks a
 * remote-config interval and the app's ad-free flag. interstitialAd and isAdLoaded are the shared
 * state: a successful load sets them, and the show callbacks clear them afterwards. showNativeAd
 * inflates one of three layouts and fills it from a random native ad held by the application,
 * requesting more when fewer than three are cached.
 */
package com.selvitro.admobmanager

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.selvitro.application.MyApplication
import com.google.android.gms.ads.internal.client.zzfl
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzblz
import com.storystar.story.maker.creator.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import unnamed.AdClientRegistry
import unnamed.AdError
import unnamed.AdListenerWrapper
import unnamed.AdLoader
import unnamed.AdLoaderBuilderDelegate
import unnamed.AdLoaderBuilderTask
import unnamed.AdRequest
import unnamed.AdUnitIds
import unnamed.AdapterCreator
import unnamed.AdsLogger
import unnamed.AppUtils
import unnamed.EmptyAdLoader
import unnamed.EmptyAdLoaderStub
import unnamed.FullScreenContentCallback
import unnamed.InterstitialAd
import unnamed.InterstitialAdLoadCallback
import unnamed.LoadAdError
import unnamed.NativeAd
import unnamed.NativeAdListenerWrapper
import unnamed.NativeAdLoadListener
import unnamed.NativeAdLoadedListener
import unnamed.NativeAdStyle
import unnamed.VideoOptions

class InterAdmobClass {
    /**
     * The interstitial currently held. A successful load sets it, and a dismissal or a failed load
     * clears it. A failed show resets only isAdLoaded and leaves this object in place.
     */
    var interstitialAd: InterstitialAd? = null
        private set
    /**
     * Counts failed interstitial loads over the life of the instance. loadInterstitialAd compares
     * it with maxLoadRetries to decide whether to try again.
     */
    private var loadAttempts = 0
    /**
     * Whether interstitialAd is ready to show. showInterstitialAd gates on this flag rather than
     * on interstitialAd being non-null.
     */
    private var isAdLoaded = false

    /**
     * Styling used by showNativeAd when no other style is given. In the square layout its
     * background drawable is cast to GradientDrawable.
     */
    private val defaultNativeStyle = NativeAdStyle()

    companion object {
        // Ad unit ids shared by the interstitial and native load paths.
        val adUnits = AdUnitIds()
        // Limit on failed loads counted by loadAttempts. With 3, the first and second failures
        // each trigger a retry and the third stops.
        var maxLoadRetries = 3
        // When true, a dismissed interstitial starts the next load at once, so a later call can
        // show without waiting for the network.
        var reloadOnDismiss = false

        // Returns the single lazily created instance kept by InstanceHolder.
        fun getInstance(): InterAdmobClass = InstanceHolder.getInstance()

        fun InterAdmobClass.loadAndShowInter(activity: Activity, listener: () -> Unit) {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkCapabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null

            // Counts as online only when the active network reports Wi-Fi, cellular, Ethernet or
            // Bluetooth transport. Otherwise the listener runs at once and no ad is requested.
            val hasNetwork = network != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))

            if (hasNetwork) {
                // isAdShow records that the show path has already answered, so the timeout must
                // not call the listener again. isTimeUP stops a late load from showing an ad after
                // control has gone back to the caller.
                var isAdShow = false

                var dialog: Dialog? = null
                var isTimeUP = false

                val handler = Handler(Looper.getMainLooper())
                // Runs on the main looper when the timeout expires. It dismisses the dialog only
                // while the activity is alive, marks time as up, and returns control to the caller
                // unless the show path already has.
                val onTimeUp = {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        if (dialog != null && dialog?.isShowing == true) {
                            try {
                                dialog?.dismiss()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    isTimeUP = true
                    if (!isAdShow) {
                        activity.runOnUiThread { listener.invoke() }
                    }
                }
                // Timeout of 8000 ms. If the load finishes after 5 s, the ad is shown, and once
                // its impression or result callback sets isAdShow, the timer leaves the listener
                // alone. If the load takes 10 s, the timer calls the listener at 8 s and the late
                // load skips showing because isTimeUP is true.
                handler.postDelayed(onTimeUp, 8000)

                Log.e("Admob_Inter", "isAdLoaded ${isAdLoaded && interstitialAd != null}")
                // Reuses a preloaded interstitial when one is ready, so no load request is made.
                if (isAdLoaded && interstitialAd != null) {
                    Log.e("Admob_Inter", "Already Loaded")
                    if (!activity.isDestroyed) {
                        if (!activity.isFinishing) {
                        }
                    }
                    if (!isTimeUP) {
                        // The first lambda receives the show result and the second fires on
                        // impression. Both set isAdShow, so any answer from the show path, even a
                        // skipped or failed show, stops the timer from calling the listener a
                        // second time.
                        showInterstitialAd(activity, {
                            isAdShow = true
                            activity.runOnUiThread { listener.invoke() }
                        }, {
                            isAdShow = true
                        })
                    }
                } else {
                    // This callback runs on both success and failure. After a failure,
                    // showInterstitialAd finds isAdLoaded false and reports false, which still
                    // reaches the caller through the first lambda.
                    loadInterstitialAd(activity) {
                        Log.e("Admob_Inter", "Load Ad")
                        if (!activity.isDestroyed) {
                            if (!activity.isFinishing) {
                                if (dialog != null && dialog?.isShowing == true) {
                                    try {
                                        dialog?.dismiss()
                                    } catch (e: Exception) {
                                    }
                                }
                            }

                        }
                        if (!isTimeUP) {
                            showInterstitialAd(activity, {
                                isAdShow = true
                                Log.e("Admob_Inter", "isAdShown $it")
                                activity.runOnUiThread { listener.invoke() }
                            }, {
                                isAdShow = true
                            })
                        }
                    }
                }
            } else {
                // No usable network, so the caller continues straight away.
                activity.runOnUiThread { listener.invoke() }
            }
        }

        // Logs under a fixed tag. showNativeAd uses it for its progress messages.
        private fun InterAdmobClass.logMessage(message: String) {
            Log.e("AdMobUtil", message, null)
        }
    }

    /**
     * Holds the singleton. The volatile field plus the second check inside synchronized mean
     * concurrent first calls create only one instance.
     */
    private object InstanceHolder {
        @Volatile
        private var instance: InterAdmobClass? = null

        fun getInstance(): InterAdmobClass = instance ?: synchronized(this) {
            instance ?: InterAdmobClass().also { instance = it }
        }
    }

    /**
     * Requests an interstitial for adUnits.interstitialAdUnitId and records the result in
     * interstitialAd and isAdLoaded. The listener receives true on load and false on a failure.
     */
    fun loadInterstitialAd(context: Context, listener: (Boolean) -> Unit) {
        InterstitialAd.load(context, adUnits.interstitialAdUnitId, AdRequest(AdRequest.Builder()), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("Admob_Inter", "onAdFailedToLoad - $error")
                interstitialAd = null
                isAdLoaded = false
                loadAttempts += 1
                // Retries pass an empty listener, so the caller hears only the first failure. A
                // retry that later succeeds still fills interstitialAd for the next show.
                if (loadAttempts < maxLoadRetries) loadInterstitialAd(context) { }
                listener.invoke(false)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isAdLoaded = true
                Log.e("Admob_Inter", "Loaded")
                listener.invoke(true)
            }
        })
    }

    fun showInterstitialAd(activity: Activity, listener: ((Boolean) -> Unit)?, onShow: (() -> Unit)?) {
        // Display interval read from remote config key "ad_screen_open". An ad is shown only on
        // calls where adShowCount is a multiple of it.
        val showAfterAds = (activity.application as MyApplication).getRemoteConfig().getLong("ad_screen_open")

        // The content callback is attached before the gate below, so it is in place before show is
        // called.
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdImpression() {
                onShow?.invoke()
            }

            // Dismissal clears the ad so it cannot be shown twice. It optionally starts the next
            // load, then reports true to the caller on the UI thread.
            override fun onAdDismissedFullScreenContent() {
                Log.e("Admob_Inter", "onAdDismissedFullScreenContent")
                interstitialAd = null
                isAdLoaded = false
                if (reloadOnDismiss) loadInterstitialAd(activity) { }
                activity.runOnUiThread { listener?.invoke(true) }
            }

            // A failed show clears only isAdLoaded. The object stays, but it will not be shown
            // because the flag is checked first.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("Admob_Inter", "onAdDismissedFullScreenContent")
                isAdLoaded = false
                activity.runOnUiThread { listener?.invoke(false) }
            }
        })

        if (isAdLoaded) {
            // Example with showAfterAds 3: counts 0, 3 and 6 show the ad, while 1, 2, 4 and 5
            // report false at once. The count advances in both branches, and ad-free users are
            // skipped but still counted. When the ad is shown, the listener is answered later from
            // the dismiss or failure callback, not here.
            if (MyApplication.adShowCount % showAfterAds == 0L && !MyApplication.getInstance().isAdFree()) {
                interstitialAd?.show(activity)
                MyApplication.adShowCount += 1
            } else {
                // A skipped show answers on the caller's thread, whereas the not-loaded branch
                // posts to the UI thread.
                listener?.invoke(false)
                MyApplication.adShowCount += 1
            }
        } else activity.runOnUiThread { listener?.invoke(false) }
    }

    /**
     * Puts a native ad into adContainer. It uses the application's cached list when at least three
     * ads are held; otherwise it first starts a load whose listeners are given displayAd. The
     * container is made visible before it is known whether any ad is available.
     */
    fun InterAdmobClass.showNativeAd(adContainer: FrameLayout, isSquareAd: Boolean = false, isCompactNative: Boolean = false) {
        logMessage("showNativeAd")
        adContainer.visibility = View.VISIBLE
        val context = adContainer.context
        val nativeAdStyle: NativeAdStyle? = null
        val callback: ((NativeAd) -> Unit)? = null
        val adUnit = adUnits.nativeAdUnitId
        // Picks a random cached ad. With an empty list it does nothing, leaving the container
        // visible and unchanged.
        val displayAd = {
            if (MyApplication.getInstance().nativeAds.size > 0) {
                val nativeAd = MyApplication.getInstance().nativeAds.random()
                // isSquareAd takes precedence over isCompactNative when both are true. The compact
                // and default layouts are both filled by the second branch using the ad_* view
                // ids.
                val adLayoutId = when{
                    isSquareAd -> R.layout.native_ad__square_mob_1
                    isCompactNative -> R.layout.admob_native_compact_ad
                    else -> R.layout.admob_native_ad_item
                }
                // Inflated without attaching to the parent, so the view can be populated first and
                // added after removeAllViews.
                val adView = adContainer.context.getSystemService(LayoutInflater::class.java)
                    .inflate(adLayoutId, adContainer, false) as NativeAdView

                if (isSquareAd){
                    val nativeAdStyleProxy = nativeAdStyle ?: defaultNativeStyle
                    logMessage("populateNativeAdViews")
                    with(adView) {
                        val cl_main = findViewById<View>(R.id.cl_main)
                        val tv_ad = findViewById<TextView>(R.id.tv_ad)
                        val mediaView = findViewById<MediaView>(R.id.media_view)
                        val headlineView = findViewById<TextView>(R.id.tv_headline)
                        val advertiserView = findViewById<TextView>(R.id.tv_advertiser)
                        val bodyView = findViewById<TextView>(R.id.tv_body)
                        val priceView = findViewById<TextView>(R.id.tv_price)
                        val storeView = findViewById<TextView>(R.id.tv_store)
                        val btnAction = findViewById<Button>(R.id.btn_action)
                        val iconView = findViewById<ImageView>(R.id.iv_icon)
                        val rb_stars = findViewById<RatingBar>(R.id.rb_stars)


                        // The square layout draws its own card: the style's background gets a blue
                        // stroke of 1 dp converted to pixels. For example, at density 2.75 one dp
                        // is 2.75 px, which rounds to 3.
                        val bgDrawable = nativeAdStyleProxy.backgroundDrawable(adView.context) as GradientDrawable
                        val borderWidth =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                1f,
                                adView.context.resources.displayMetrics
                            )
                                .roundToInt()
                        bgDrawable.setStroke(borderWidth, Color.BLUE)
                        cl_main.background = bgDrawable


                        bodyView.setTextColor(
                            Color.GRAY
                        )
                        rb_stars.progressTintList = ColorStateList.valueOf(
                            Color.BLUE
                        )
                        headlineView.setTextColor(
                            Color.BLUE
                        )
                        advertiserView.setTextColor(
                            Color.GRAY
                        )

                        tv_ad.setTextColor(
                            Color.WHITE
                        )
                        tv_ad.setBackgroundTintList(
                            ColorStateList.valueOf(
                                Color.BLUE
                            )
                        )
                        priceView.setTextColor(
                            Color.BLUE
                        )
                        storeView.setTextColor(
                            Color.BLUE
                        )

                        btnAction.setTextColor(
                            Color.WHITE
                        )
                        btnAction.setBackgroundColor(
                            Color.BLUE
                        )
                        headlineView.text = nativeAd.headline
                        advertiserView.text = nativeAd.advertiser
                        bodyView.text = nativeAd.body
                        priceView.text = nativeAd.price
                        storeView.text = nativeAd.store
                        btnAction.text = nativeAd.callToAction

                        val advertiser = nativeAd.advertiser
                        // Null, blank or whitespace-only advertiser names hide the row instead of
                        // leaving it empty.
                        advertiserView.visibility =
                            if (advertiser == null || advertiser.trim().length <= 0) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        // Populate native media view
                        val mediaContent = nativeAd.mediaContent
                        if (mediaContent == null) {
                            mediaView.visibility = View.GONE
                        } else {
                            mediaView.setMediaContent(mediaContent)
                            // Only the square layout crops the media to fill its view; the other
                            // layouts keep the media view's default scaling.
                            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                            mediaView.visibility = View.VISIBLE
                        }

                        val icon = nativeAd.icon
                        if (icon == null) {
                            iconView.visibility = View.GONE
                        } else {
                            iconView.setImageDrawable(icon.drawable)
                            iconView.visibility = View.VISIBLE
                        }

                        val starRating = nativeAd.starRating
                        if (starRating == null) {
                            rb_stars.visibility = View.GONE
                        } else {
                            rb_stars.rating = starRating.toFloat()
                            rb_stars.visibility = View.VISIBLE
                        }

                        // Each view is registered with the NativeAdView before setNativeAd is
                        // called, which ties the ad to those views.
                        setHeadlineView(headlineView)
                        setIconView(iconView)
                        setMediaView(mediaView)
                        setAdvertiserView(advertiserView)
                        setStarRatingView(rb_stars)
                        setBodyView(bodyView)
                        setPriceView(priceView)
                        setStoreView(storeView)
                        setCallToActionView(btnAction)

                        setNativeAd(nativeAd)
                    }
                }else {
                    val nativeAdStyleProxy = nativeAdStyle ?: defaultNativeStyle
                    logMessage("populateNativeAdViews")

                    with(adView) {
                        val mediaView = findViewById<MediaView>(R.id.ad_media)
                        val headlineView = findViewById<TextView>(R.id.ad_headline)
                        val bodyView = findViewById<TextView>(R.id.ad_body)
                        val callToActionView = findViewById<Button>(R.id.ad_call_to_action)
                        val priceView = findViewById<TextView>(R.id.ad_price)
                        val starRatingView = findViewById<RatingBar>(R.id.ad_stars)
                        val storeView = findViewById<TextView>(R.id.ad_store)
                        val advertiserView = findViewById<TextView>(R.id.ad_advertiser)
                        val iconView = findViewById<ImageView>(R.id.ad_app_icon)

                        bodyView.setTextColor(
                            Color.GRAY
                        )
                        starRatingView.setProgressTintList(
                            ColorStateList.valueOf(
                                Color.BLUE
                            )
                        )
                        headlineView.setTextColor(
                            Color.BLUE
                        )
                        advertiserView.setTextColor(
                            Color.GRAY
                        )
                        priceView.setTextColor(
                            Color.BLUE
                        )
                        storeView.setTextColor(
                            Color.BLUE
                        )
                        callToActionView.setTextColor(
                            Color.WHITE
                        )
                        callToActionView.setBackgroundColor(
                            Color.BLUE
                        )
                        headlineView.text = nativeAd.headline
                        advertiserView.text = nativeAd.advertiser
                        bodyView.text = nativeAd.body
                        priceView.text = nativeAd.price
                        storeView.text = nativeAd.store
                        callToActionView.text = nativeAd.callToAction

                        val advertiser = nativeAd.advertiser
                        advertiserView.visibility =
                            if (advertiser == null || advertiser.trim().length <= 0) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        // Populate native media view
                        val mediaContent = nativeAd.mediaContent
                        if (mediaContent == null) {
                            mediaView.visibility = View.GONE
                        } else {
                            mediaView.setMediaContent(mediaContent)
                            mediaView.visibility = View.VISIBLE
                        }

                        val icon = nativeAd.icon
                        if (icon == null) {
                            iconView.visibility = View.GONE
                        } else {
                            iconView.setImageDrawable(icon.drawable)
                            iconView.visibility = View.VISIBLE
                        }

                        val starRating = nativeAd.starRating
                        if (starRating == null) {
                            starRatingView.visibility = View.GONE
                        } else {
                            starRatingView.rating = starRating.toFloat()
                            starRatingView.visibility = View.VISIBLE
                        }

                        setHeadlineView(headlineView)
                        setMediaView(mediaView)
                        setAdvertiserView(advertiserView)
                        setStarRatingView(starRatingView)
                        setBodyView(bodyView)
                        setPriceView(priceView)
                        setStoreView(storeView)
                        setIconView(iconView)
                        setCallToActionView(callToActionView)

                        setNativeAd(nativeAd)
                    }
                }

                // Clears any ad the container already holds, so repeated calls do not stack views.
                adContainer.removeAllViews()
                adContainer.addView(adView)

                // Ad-free users still get the view inflated and attached, but it stays hidden.
                if (MyApplication.getInstance().isAdFree()) {
                    adView.visibility = View.GONE
                } else {
                    adView.visibility = View.VISIBLE
                }

                callback?.invoke(nativeAd)
            }
        }

        // Nothing is loaded or requested unless AppUtils.isDownloaded returns true.
        val isDownloaded = AppUtils.isDownloaded(context)
        if (isDownloaded) {
            // Three or more cached ads are enough to display at once without a new request.
            if (MyApplication.getInstance().nativeAds.size >= 3) displayAd() else {
                val adRequest = AdRequest(AdRequest.Builder())
                val videoOptions: VideoOptions = VideoOptions.Builder().build()

                // Holder passed to the native-ad listener wrapper together with displayAd.
                val preloadedNativeAd = Ref.ObjectRef<Any?>()
                lateinit var adLoader: AdLoader

                val adLoaderBuilder = AdLoaderBuilderTask(
                    AdClientRegistry.instance.clientApi, context, adUnit, AdapterCreator()
                ).execute(context, false) as AdLoaderBuilderDelegate
                // Each builder step catches RemoteException separately. A failing step is logged
                // and the remaining steps still run.
                try {
                    adLoaderBuilder.setAdListener(AdListenerWrapper(NativeAdLoadListener(displayAd)))
                } catch (e: RemoteException) {
                    AdsLogger.warn("Failed to set AdListener.", e)
                }

                //forNativeAd
                try {
                    adLoaderBuilder.addNativeAdListener(NativeAdListenerWrapper(NativeAdLoadedListener(preloadedNativeAd, displayAd)))
                } catch (e: RemoteException) {
                    AdsLogger.warn("Failed to add google native ad listener", e)
                }

                try {
                    adLoaderBuilder.setNativeAdOptions(zzblz(
                        4, false, -1, true, 1, zzfl(videoOptions), true, 2, 0, false
                    ))
                } catch (e: RemoteException) {
                    AdsLogger.warn("Failed to specify native ad options", e)
                }

                // If building fails, an AdLoader wrapping an empty loader is used, so the loadAd
                // call below still has a target.
                try {
                    adLoader = adLoaderBuilder.build().let { AdLoader(context, it) }
                } catch (e: RemoteException) {
                    AdsLogger.error("Failed to build AdLoader.", e)
                    adLoader = AdLoader(context, EmptyAdLoader(EmptyAdLoaderStub()))
                }

                adLoader.loadAd(adRequest)
            }

        }
    }
}
