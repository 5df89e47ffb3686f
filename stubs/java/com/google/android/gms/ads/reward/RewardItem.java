/*
 * Stand-in for the Google Mobile Ads SDK's RewardItem (com.google.android.gms:play-services-ads),
 * which no registry here serves. No ad fills, so no reward is ever handed out.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
