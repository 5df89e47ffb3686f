/*
 * Stand-in for the Play Billing Library 1.x's BillingClientStateListener
 * (com.android.billingclient:billing 1.x), which no registry here serves.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
