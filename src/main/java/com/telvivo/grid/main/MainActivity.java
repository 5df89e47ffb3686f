/*
 * Hosts the two-page pager and handles purchases, the review check and tooltip state on behalf of
 * its fragments. purchaseItem or purchaseCategoryItem records a pending SKU and target,
 * launchPurchase connects a lazily built BillingClient and starts the billing flow, and
 * purchasesUpdatedListener unlocks the matching target through FontDbHelper and broadcasts.
 * checkForReview arms two flags that onPause and onResume advance, sending "UPDATE_REVIEWS" on the
 * first return after leaving. An ACTION_SAVED broadcast switches to the Saved page; the receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.telvivo.grid.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.telvivo.grid.R;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.ActivityMainBinding;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.fragments.SavedFragment;
import com.telvivo.grid.fragments.TemplateFragment;
import com.telvivo.grid.utils.Constants;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a Templates page and a Saved page switched by the bottom tabs, with the category
 * tabs of the Templates page in the toolbar. It also holds the in-app purchases, the
 * rate-to-unlock check and the view-content event for the fragments it hosts.
 */
public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;

    private BillingClient billingClient;
    /**
     * Pending purchase: set by purchaseItem or purchaseCategoryItem with one of the two targets
     * non-empty, and emptied by clearPurchase.
     */
    private String purchaseSku = "";
    private String purchaseTemplateId = "";
    private String purchaseCategoryName = "";

    /**
     * Armed by checkForReview; the unlock is sent only once the user has left for the store and
     * come back.
     */
    private boolean isReviewChecking = false;
    /**
     * Set by onPause only while isReviewChecking is armed.
     */
    private boolean isReviewLeft = false;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "Check" on the story-saved screen leads to the saved stories.
            if (intent != null && Constants.ACTION_SAVED.equals(intent.getAction())) {
                // Page 1 is the Saved page, by the order initViews adds the fragments.
                binding.viewPager.setCurrentItem(1);
            }
        }
    };

    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
            // On success only the purchase whose SKU equals the pending one is acted on; a
            // template id wins over a category name.
            if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getSku().equals(purchaseSku)) {
                        if (purchaseTemplateId.length() > 0) {
                            unlockPaidTemplate(purchaseTemplateId);
                        } else if (purchaseCategoryName.length() > 0) {
                            unlockPaidCategory(purchaseCategoryName);
                        }
                        clearPurchase();
                        // Stops after the first match, so the pending target is unlocked once.
                        break;
                    }
                }
            } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
                clearPurchase();
            } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
                clearPurchase();
                Utils.showSnackBar(activity, binding.getRoot(), "This item is already owned.");
            } else {
                clearPurchase();
                Utils.showSnackBar(activity, binding.getRoot(), "Purchase failed. Try after some time.");
            }
        }
    };

    private void clearPurchase() {
        // Empty strings mean nothing is pending; the listener checks the targets by their length.
        purchaseSku = "";
        purchaseTemplateId = "";
        purchaseCategoryName = "";
    }

    public void checkForReview() {
        isReviewChecking = true;
        // Reset so a pause from before arming does not count as leaving.
        isReviewLeft = false;
    }

    private void handleIntent(Intent intent) {
        // A notification tap opens the home screen on its Templates page.
        if (intent != null && Constants.ACTION_NOTIFICATION.equals(intent.getAction())) {
            // Page 0 is the Templates page.
            binding.viewPager.setCurrentItem(0);
        }
    }

    public void hideFollowToolTips() {
        try {
            if (binding.frameFollowToolTips.getVisibility() == View.VISIBLE) {
                binding.frameFollowToolTips.setVisibility(View.GONE);
            }
            // The flag is stored whether or not the tooltip was showing, so any page change
            // records it as dismissed.
            storeUserData.setBoolean(Constants.IS_SHOW_FOLLOW_TOOLTIPS, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideRateToolTips() {
        try {
            if (binding.frameRateToolTips.getVisibility() == View.VISIBLE) {
                binding.frameRateToolTips.setVisibility(View.GONE);
            }
            storeUserData.setBoolean(Constants.IS_SHOW_RATE_TOOLTIPS, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // The order of addFragment calls fixes the page indices 0 and 1 used elsewhere in this
        // class.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mainPagerAdapter.addFragment(new TemplateFragment(), "Templates");
        mainPagerAdapter.addFragment(new SavedFragment(), "Saved");
        binding.viewPager.setAdapter(mainPagerAdapter);
        // The bottom tabs take their labels from the adapter's page titles.
        binding.tabLayoutBottom.setupWithViewPager(binding.viewPager);
        // The Templates page adds the toolbar's category tabs while the pager is first measured,
        // after the toolbar was; they are laid out again once that pass is done.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                binding.includeToolBar.tabLayoutTemplates.requestLayout();
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change dismisses both tooltips and stores their flags.
                hideFollowToolTips();
                hideRateToolTips();
                // The category tabs in the toolbar belong to the Templates page only.
                if (position == 0) {
                    binding.includeToolBar.layoutTabsTemplates.setVisibility(View.VISIBLE);
                } else {
                    binding.includeToolBar.layoutTabsTemplates.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void launchPurchase(final String sku) {
        try {
            // Built once, with the purchase listener bound here, and reused by later purchases.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).build();
            }
            // A connection is started on each purchase; the flow launches only when setup reports
            // OK.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(int responseCode) {
                    if (responseCode == BillingClient.BillingResponse.OK) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSku(sku)
                                .setType(BillingClient.SkuType.INAPP)
                                .build();
                        billingClient.launchBillingFlow(activity, flowParams);
                    } else {
                        // A failed setup drops the pending purchase, so a later result cannot
                        // unlock it.
                        clearPurchase();
                        Utils.showSnackBar(activity, binding.getRoot(), "Purchase is not available. Try after some time.");
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logViewContentEvent(String contentType, String contentData, String contentId, String currency, int price) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
            // The price is passed as the event's value to sum, alongside the four content
            // parameters.
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each open of the app; StorySavedActivity counts saves only once the app has been opened.
        storeUserData.setInt(Constants.APP_OPEN_COUNT, Math.max(0, storeUserData.getInt(Constants.APP_OPEN_COUNT)) + 1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initViews();

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(Constants.ACTION_SAVED);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, mFilter);

        // Only the intent that created the activity is checked here.
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws when the receiver is not registered; the try keeps
            // onDestroy going so super.onDestroy still runs.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isReviewChecking) {
            isReviewLeft = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on the first resume after a pause that followed checkForReview; both flags reset,
        // so it fires once per arming.
        if (isReviewChecking && isReviewLeft) {
            isReviewChecking = false;
            isReviewLeft = false;
            Intent intent = new Intent();
            intent.setAction("UPDATE_REVIEWS");
            sendBroadcast(intent);
        }
    }

    /**
     * Clears the template target so the listener takes the category branch.
     */
    public void purchaseCategoryItem(String sku, String categoryName) {
        purchaseSku = sku;
        purchaseTemplateId = "";
        purchaseCategoryName = categoryName;
        launchPurchase(sku);
    }

    /**
     * Sets the template target, which the listener checks before any category name.
     */
    public void purchaseItem(String sku, String templateId) {
        purchaseSku = sku;
        purchaseTemplateId = templateId;
        purchaseCategoryName = "";
        launchPurchase(sku);
    }

    /**
     * "0" marks a category unlocked by the user; the pref is the one CollectionsAdapter reads for
     * its paid badge.
     */
    private void unlockPaidCategory(String categoryName) {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);
            // Updates an existing row or inserts a new one, so repeat unlocks never add duplicate
            // rows.
            if (fontDbHelper.isUnCategoryExist(categoryName)) {
                fontDbHelper.updateUnCategory(categoryName, "0");
            } else {
                fontDbHelper.insertUnCategory(categoryName, "0");
            }
            // The key is the upper-cased name plus a suffix: category "love" gives
            // "LOVE_PAID_DONE".
            storeUserData.setBoolean(categoryName.toUpperCase() + "_PAID_DONE", true);

            // Three broadcasts follow: open the unlocked category, refresh the collection and
            // refresh content.
            Intent intent = new Intent();
            intent.setAction("UPDATE_AND_OPEN_CATEGORY");
            intent.putExtra("categoryName", categoryName);
            sendBroadcast(intent);

            Intent collectionIntent = new Intent();
            collectionIntent.setAction("UPDATE_COLLECTION");
            sendBroadcast(collectionIntent);
            sendBroadcast(new Intent("UPDATE_CONTENT"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "0" marks a paid template unlocked by the user; the receivers then open it.
     */
    private void unlockPaidTemplate(String templateId) {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);
            // Same update-or-insert as for categories, keyed by template id.
            if (fontDbHelper.isUnPaidExist(templateId)) {
                fontDbHelper.updateUnPaid(templateId, "0");
            } else {
                fontDbHelper.insertUnPaid(templateId, "0");
            }

            Intent intent = new Intent();
            intent.setAction("UPDATE_AND_OPEN_TEMPLATE");
            intent.putExtra("templateId", templateId);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the two prebuilt fragments and titles in parallel lists, so getItem and getPageTitle
     * share one index.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A fragment and its title are added together, so both lists stay the same length.
         */
        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
