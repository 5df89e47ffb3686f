/*
 * Stand-in for the Play Billing Library 1.x's BillingClient (com.android.billingclient:billing
 * 1.x), which no registry here serves. There is no store here, so nothing can be paid: every
 * billing flow answers USER_CANCELED with no purchases. The one way to buy is a test's own call to
 * approveNextPurchaseForTest. Answers arrive on the main thread, as the store's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    private static final Set<String> approvedSkus = new HashSet<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only; the app never calls it. The next launchBillingFlow for this sku answers OK
     * with a purchase of it instead of USER_CANCELED. That flow clears the approval, so it never
     * carries into a later flow or test.
     */
    public static void approveNextPurchaseForTest(String sku) {
        synchronized (approvedSkus) {
            approvedSkus.add(sku);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Always OK here; the library reports an error code when the store service cannot
                // be reached.
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    /**
     * Returns whether the flow could start (always OK here); its result goes to the
     * PurchasesUpdatedListener.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean approved;
        synchronized (approvedSkus) {
            approved = approvedSkus.remove(params.getSku());
        }
        if (approved) {
            deliver(BillingResponse.OK, Collections.singletonList(new Purchase(params.getSku())));
        } else {
            deliver(BillingResponse.USER_CANCELED, null);
        }
        return BillingResponse.OK;
    }

    private void deliver(final int responseCode, final List<Purchase> purchases) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(responseCode, purchases);
            }
        });
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even with a null listener, unlike the library, which throws when none was set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
