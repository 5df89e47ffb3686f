/*
 * Fills a premium-promo layout from two sources: the promo list held on MyApplication and a JSON
 * home-ad list read from preferences. showPremiumAd first asks getPromoAd for one entry; without
 * one it hides the bottom view and stops. With one, it sets the title, description and icon from
 * that entry and fills a horizontal RecyclerView with the home ads. It then wires every clickable
 * part to open the entry's link or store page. All three methods catch exceptions and print them
 * instead of throwing.
 */
package com.selvitro.adnetworks;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transition.CrossfadeTransition;

import com.selvitro.application.MyApplication;
import com.selvitro.model.Data;
import com.selvitro.model.HomeItem;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.PremiumMediaAdapter;
import unnamed.ViewIds;

public final class PremiumAdUtils {

    /**
     * Builds the PreferenceStore from the activity, so getHomeAds and getPromoAd read the same
     * store.
     */
    public PremiumAdUtils(Activity activity) {
        this.activity = activity;
        preferences = new PreferenceStore(activity);
    }

    public final Activity activity;
    public final String encodedValue = "TVZIVklZMjl0TGNOQkFuQnZjM1F1YldGclpYSXVabTl5TG1sdWMzUmhaM0poYlM1emIyTnBZV3h0WldScFlTNWpjbVZoZEc5eUxuQnZjM1J3YkhWelI2UDRHMg==";
    public PreferenceStore preferences;

    /**
     * Returns a new list on each call. The list is empty when the HOME_DATA string is missing or
     * empty, when parsing gives null, when status is false, or when any step throws.
     */
    public final ArrayList<Data> getHomeAds() {
        ArrayList<Data> datumArrayList = new ArrayList<>();
        try {
            String jsonValue = preferences.getString(PrefKeys.HOME_DATA);
            if (jsonValue != null && jsonValue.length() != 0) {
                // The shared JSON parser turns the string into a HomeItem; any exception it throws
                // lands in the catch below.
                HomeItem homeItem = AppUtils.Companion.getJsonParser().fromJson(jsonValue, HomeItem.class);
                if (homeItem != null && homeItem.getStatus()) {
                    datumArrayList.addAll(homeItem.getData());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return datumArrayList;
    }

    // Returns the first promo entry that has a link, or whose app (id 2) is not installed yet.
    public final Data getPromoAd() {
        try {
            // Stored promo counts of 0 or 1 give no promo; for example, a count of 2 passes this
            // check and 1 does not.
            if (preferences.getInt(PrefKeys.PROMO_COUNT) <= 1) {
                return null;
            }
            if (MyApplication.getInstance().promoItem == null) {
                return null;
            }
            ArrayList<Data> datumArrayList = MyApplication.getInstance().promoItem.getData();
            if (Objects.requireNonNull(datumArrayList).size() > 0) {
                datumArrayList = MyApplication.getInstance().promoItem.getData();
                if (datumArrayList.size() > 0) {
                    for (int i = 0, n = datumArrayList.size(); i < n; i++) {
                        // A non-empty link wins at once, so an entry with a link is returned even
                        // if its app is already installed.
                        if (datumArrayList.get(i).getLink() != null && Objects.requireNonNull(datumArrayList.get(i).getLink()).length() > 0) {
                            return datumArrayList.get(i);
                        }
                        // Entries with no link and an id other than 2 are skipped. A null package
                        // on an id-2 entry throws, and the catch turns that into a null result.
                        if (datumArrayList.get(i).getId() == 2) {
                            if (!AppUtils.Companion.isAppInstalled(activity, Objects.requireNonNull(datumArrayList.get(i).getPacakge()))) {
                                return datumArrayList.get(i);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public final void showPremiumAd(Activity activity, View bottomAdView, View layoutIncludeView) {
        try {
            Data dataBean = getPromoAd();
            if (dataBean == null) {
                if (bottomAdView != null) {
                    bottomAdView.setVisibility(View.GONE);
                }
                return;
            }
            ArrayList<Data> homeArrayList = getHomeAds();
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdTitle)).setText(dataBean.getTitle());
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdContent)).setText(dataBean.getDiscription());
            ImageView imageViewPlayStore = (AppCompatImageView) layoutIncludeView.findViewById(ViewIds.imageViewPremiumAd);
            String imageUrl = "";
            if (dataBean.getIcon_banner_image() != null) {
                // The icon path is folder_path, then /128px/, then name; folder "f" and name
                // "a.png" give "f/128px/a.png".
                imageUrl = dataBean.getIcon_banner_image().getFolder_path() + "/128px/" + dataBean.getIcon_banner_image().getName();
            }
            ImageLoader imageLoader = Coil.imageLoader(imageViewPlayStore.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageViewPlayStore.getContext()).data(imageUrl).target(imageViewPlayStore);
            // Coil is told to decode to software bitmaps, may use RGB_565, and fades the image in
            // over 200 ms.
            builder.allowHardware(false);
            builder.allowRgb565(true);
            builder.transition(new CrossfadeTransition(200));
            imageLoader.enqueue(builder.build());
            // The activity goes in as both arguments; PremiumLayoutManager passes only the context
            // on to LinearLayoutManager.
            PremiumLayoutManager layoutManager = new PremiumLayoutManager(activity,
                    activity, RecyclerView.HORIZONTAL, false);
            ((RecyclerView) layoutIncludeView.findViewById(ViewIds.recyclerViewPremiumMedia)).setLayoutManager(layoutManager);
            ((RecyclerView) layoutIncludeView.findViewById(ViewIds.recyclerViewPremiumMedia)).setHasFixedSize(true);
            // The row shows the home ads, but the listener below is built from the promo entry, so
            // any tapped item opens that entry's link or store page.
            PremiumMediaAdapter bannerAdapter = new PremiumMediaAdapter(activity, homeArrayList);
            ((RecyclerView) layoutIncludeView.findViewById(ViewIds.recyclerViewPremiumMedia)).setAdapter(bannerAdapter);
            bannerAdapter.setOnItemClickListener(new AdItemClickListener(dataBean, activity));
            ((AppCompatImageView) layoutIncludeView.findViewById(ViewIds.imageViewPremiumAd)).setOnClickListener(v -> {
                AppUtils.Companion helper = AppUtils.Companion;
                if (helper.canClick()) {
                    if (dataBean.getLink() != null && dataBean.getLink().length() > 0) {
                        helper.openUrl(activity, dataBean.getLink());
                    } else {
                        // Unlike in AdItemClickListener, the package is passed here without a null
                        // check.
                        helper.openPlayStore(activity, dataBean.getPacakge());
                    }
                }
            });
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdTitle)).setOnClickListener(v -> {
                AppUtils.Companion helper = AppUtils.Companion;
                if (helper.canClick()) {
                    if (dataBean.getLink() != null && dataBean.getLink().length() > 0) {
                        helper.openUrl(activity, dataBean.getLink());
                    } else {
                        helper.openPlayStore(activity, dataBean.getPacakge());
                    }
                }
            });
            ((AppCompatTextView) layoutIncludeView.findViewById(ViewIds.textViewAdContent)).setOnClickListener(v -> {
                AppUtils.Companion helper = AppUtils.Companion;
                if (helper.canClick()) {
                    if (dataBean.getLink() != null && Objects.requireNonNull(dataBean.getLink()).length() > 0) {
                        helper.openUrl(activity, dataBean.getLink());
                    } else {
                        helper.openPlayStore(activity, dataBean.getPacakge());
                    }
                }
            });
            ((AppCompatButton) layoutIncludeView.findViewById(ViewIds.buttonCallAction)).setOnClickListener(v -> {
                AppUtils.Companion helper = AppUtils.Companion;
                if (helper.canClick()) {
                    if (dataBean.getLink() != null && dataBean.getLink().length() > 0) {
                        helper.openUrl(activity, dataBean.getLink());
                    } else {
                        helper.openPlayStore(activity, dataBean.getPacakge());
                    }
                }
            });
            // With a promo but no home ads, the bottom view's visibility is left as it was,
            // neither shown nor hidden.
            if (homeArrayList.size() > 0 && bottomAdView != null) {
                bottomAdView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            // A failure partway through leaves in place whatever views were already set.
            ex.printStackTrace();
        }
    }

}
