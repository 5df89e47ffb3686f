/*
 * Handles a tap on an adapter item by acting on the one Data entry given at construction, whatever
 * position was tapped. It calls AppUtils.Companion.openUrl when the entry's link is non-empty, and
 * otherwise calls openPlayStore with its package.
 */
package com.selvitro.adnetworks;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.selvitro.model.Data;

import java.util.Objects;

import unnamed.AppUtils;

public final class AdItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity activity;
    public final Data data;

    public AdItemClickListener(Data data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.Companion helper = AppUtils.Companion;
        if (helper.canClick()) {
            if (data.getLink() != null && data.getLink().length() > 0) {
                helper.openUrl(activity, data.getLink());
            } else {
                // A null package throws NullPointerException here, and this listener does not
                // catch it.
                helper.openPlayStore(activity, Objects.requireNonNull(data.getPacakge()));
            }
        }
    }

}
