/*
 * Stand-in for the Play Billing Library 1.x's Purchase (com.android.billingclient:billing 1.x),
 * which no registry here serves. A purchase holds only its sku.
 */
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
