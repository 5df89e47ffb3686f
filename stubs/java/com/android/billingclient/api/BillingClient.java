/*
 * Stand-in for the Play Billing Library 1.x's BillingClient (com.android.billingclient:billing
 * 1.x), which no registry here serves. There is no store here, so nothing can be paid: every
 * billing flow answers USER_CANCELED with no purchases, and queryPurchases lists only what was
 * bought. The one way to buy is a test's own call to approveNextPurchaseForTest. Answers arrive on
 * the main thread, as the store's do. Bought purchases are kept in the app's own private
 * preferences file "billing_stand_in" (one JSON list per sku type), as the store keeps them for
 * the account.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private static final String PREFS_NAME = "billing_stand_in";
    private static final Set<String> approvedSkus = new HashSet<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only; the app never calls it. The next launchBillingFlow for this sku answers OK
     * with a purchase of it (which queryPurchases then lists) instead of USER_CANCELED.
     */
    public static void approveNextPurchaseForTest(String sku) {
        synchronized (approvedSkus) {
            approvedSkus.add(sku);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Returns whether the flow could start (SERVICE_UNAVAILABLE before startConnection or after
     * endConnection); its result goes to the PurchasesUpdatedListener.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_UNAVAILABLE;
        }
        boolean approved;
        synchronized (approvedSkus) {
            approved = approvedSkus.remove(params.getSku());
        }
        if (approved) {
            try {
                JSONObject json = new JSONObject();
                json.put("orderId", "GPA.test-" + UUID.randomUUID());
                json.put("productId", params.getSku());
                json.put("purchaseToken", UUID.randomUUID().toString());
                Purchase purchase = new Purchase(json.toString());
                storePurchase(params.getSkuType(), purchase);
                deliver(BillingResponse.OK, Collections.singletonList(purchase));
            } catch (JSONException e) {
                deliver(BillingResponse.ERROR, null);
            }
        } else {
            deliver(BillingResponse.USER_CANCELED, null);
        }
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_UNAVAILABLE, null);
        }
        try {
            List<Purchase> purchases = new ArrayList<>();
            JSONArray stored = loadPurchases(skuType);
            for (int i = 0; i < stored.length(); i++) {
                purchases.add(new Purchase(stored.getString(i)));
            }
            return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
        } catch (JSONException e) {
            return new Purchase.PurchasesResult(BillingResponse.ERROR, null);
        }
    }

    private void deliver(final int responseCode, final List<Purchase> purchases) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(responseCode, purchases);
            }
        });
    }

    private JSONArray loadPurchases(String skuType) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return new JSONArray(prefs.getString(skuType, "[]"));
    }

    private void storePurchase(String skuType, Purchase purchase) throws JSONException {
        JSONArray stored = loadPurchases(skuType);
        stored.put(purchase.getOriginalJson());
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(skuType, stored.toString()).apply();
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
