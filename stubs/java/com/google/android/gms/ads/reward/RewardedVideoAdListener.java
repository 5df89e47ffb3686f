/*
 * Stand-in for the Google Mobile Ads SDK's RewardedVideoAdListener (com.google.android.gms:
 * play-services-ads), which no registry here serves.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
