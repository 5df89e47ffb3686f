/*
 * Fills a container with one native ad picked at random from the application's shared list
 * whenever invoked; the boolean argument is ignored. It chooses one of three layouts: square
 * first, then compact, then the full item. Square ads are bound field by field here, with the
 * given style or the default, while the other two layouts go to AdMobAds.populateNativeAdView. The
 * container's old children are replaced, the view is hidden for premium users but still added, and
 * the optional callback then receives the ad that was used.
 */
package com.selvitro.ads_libs.admob

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.selvitro.application.MyApplication
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.storystar.story.maker.creator.R
import kotlin.random.Random
import unnamed.NativeAdStyle

class NativeAdShowCallback(
    private val adContainer: FrameLayout,
    private val isSquareAd: Boolean,
    private val isCompactNative: Boolean,
    private val nativeAdStyle: NativeAdStyle?,
    private val callback: ((NativeAd) -> Unit)?
) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        // With no loaded ads the method returns before touching the container, so any existing
        // content stays and the callback is not called.
        if (MyApplication.instance.nativeAds.isEmpty()) return
        val myNativeAd = MyApplication.instance.nativeAds.random(Random.Default)
        val inflater = adContainer.context.getSystemService(LayoutInflater::class.java)

        // Square wins when both flags are true; inflation uses the container for layout params but
        // does not attach, since addView happens below.
        val adView: NativeAdView = when {
            isSquareAd -> {
                inflater.inflate(R.layout.native_ad__square_mob_1, adContainer, false) as NativeAdView
            }

            isCompactNative -> {
                inflater.inflate(R.layout.admob_native_compact_ad, adContainer, false) as NativeAdView
            }

            else -> {
                inflater.inflate(R.layout.admob_native_ad_item, adContainer, false) as NativeAdView
            }
        }

        val defaultStyle = AdMobAds.defaultStyle
        if (isSquareAd) {
            // This local shadows the constructor field, so the square branch below works with a
            // non-null style.
            val nativeAdStyle = nativeAdStyle ?: defaultStyle
            AdMobAds.log("populateNativeAdViews")
            val rootView = adView.findViewById<View>(R.id.cl_main)
            val badge = adView.findViewById<TextView>(R.id.tv_ad)
            val mediaView = adView.findViewById<MediaView>(R.id.media_view)
            val headline = adView.findViewById<TextView>(R.id.tv_headline)
            val advertiser = adView.findViewById<TextView>(R.id.tv_advertiser)
            val body = adView.findViewById<TextView>(R.id.tv_body)
            val price = adView.findViewById<TextView>(R.id.tv_price)
            val store = adView.findViewById<TextView>(R.id.tv_store)
            val ctaBtn = adView.findViewById<Button>(R.id.btn_action)
            val iconImage = adView.findViewById<ImageView>(R.id.iv_icon)
            val ratingBar = adView.findViewById<RatingBar>(R.id.rb_stars)

            // --- STYLING: background, bg color
            rootView.background = nativeAdStyle.background(adView.context)

            // STYLING: body text color
            body.setTextColor(Color.GRAY)

            // STYLING: Star color

            ratingBar.progressTintList = ColorStateList.valueOf(nativeAdStyle.starColor)

            // STYLING: headline color
            headline.setTextColor(nativeAdStyle.headlineColor)

            // STYLING: advertiser color
            advertiser.setTextColor(Color.GRAY)

            // STYLING: ad badge color
            badge.setTextColor(Color.WHITE)
            // The badge keeps white text while its background tint follows the style.
            badge.backgroundTintList = ColorStateList.valueOf(nativeAdStyle.badgeColor)


            // STYLING: price and store colors
            price.setTextColor(nativeAdStyle.priceColor)
            store.setTextColor(nativeAdStyle.storeColor)

            // STYLING: call to action button
            ctaBtn.setTextColor(Color.WHITE)
            ctaBtn.setBackgroundColor(nativeAdStyle.ctaBackgroundColor)

            headline.text = myNativeAd.headline
            advertiser.text = myNativeAd.advertiser
            body.text = myNativeAd.body

            price.text = myNativeAd.price
            store.text = myNativeAd.store

            ctaBtn.text = myNativeAd.callToAction

            // Advertiser text that is null or only whitespace counts as empty and hides the field.
            advertiser.visibility =
                if (!myNativeAd.advertiser?.trim().isNullOrEmpty()) View.VISIBLE else View.GONE

            // The media view is shown only when the ad carries media content, which is cropped to
            // fill the view.
            mediaView.apply {
                val content = myNativeAd.mediaContent
                visibility = if (content == null) {
                    View.GONE
                } else {
                    setMediaContent(content)
                    setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    View.VISIBLE
                }
            }

            iconImage.apply {
                val icon = myNativeAd.icon
                visibility = if (icon == null) {
                    View.GONE
                } else {
                    setImageDrawable(icon.drawable)
                    View.VISIBLE
                }
            }

            ratingBar.visibility =
                if (myNativeAd.starRating != null) {
                    ratingBar.rating = myNativeAd.starRating!!.toFloat()
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Registering each child view with the NativeAdView lets the SDK link it to the ad's
            // assets; setNativeAd comes last, after every asset view is assigned.
            adView.apply {
                headlineView = headline
                iconView = iconImage
                this.mediaView = mediaView
                this.advertiserView = advertiser
                starRatingView = ratingBar
                bodyView = body
                priceView = price
                storeView = store
                callToActionView = ctaBtn
                setNativeAd(myNativeAd)
            }
        } else {
            AdMobAds.populateNativeAdView(
                adView,
                myNativeAd,
                nativeAdStyle ?: defaultStyle
            )
            // Only the non-square path styles the container itself, and it uses the default style
            // even when a custom style was passed.
            adContainer.background = defaultStyle.background(
                adView.context
            )
        }
        adContainer.removeAllViews()
        adContainer.addView(adView)
        // Premium users still get the ad view attached, just hidden, so the container holds the ad
        // either way.
        if (MyApplication.instance.isPremium) {
            adView.visibility = View.GONE
        } else {
            adView.visibility = View.VISIBLE
        }
        // The callback gets the same randomly chosen ad, even when the view was hidden for premium
        // users.
        callback?.invoke(myNativeAd)
    }
}
