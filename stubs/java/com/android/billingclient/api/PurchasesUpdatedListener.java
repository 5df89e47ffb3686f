/*
 * Stand-in for the Play Billing Library 1.x's PurchasesUpdatedListener
 * (com.android.billingclient:billing 1.x), which no registry here serves.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
