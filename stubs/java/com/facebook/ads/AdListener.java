/*
 * Stand-in for Facebook Audience Network's AdListener (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onLoggingImpression(Ad ad);
}
