/*
 * Stand-in for the Play Billing Library 1.x's BillingFlowParams
 * (com.android.billingclient:billing 1.x), which no registry here serves.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        private Builder() {
        }

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        /**
         * This stub drops the type, unlike the library, which keeps it in the params.
         */
        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
