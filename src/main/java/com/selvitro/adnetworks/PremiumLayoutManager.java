package com.selvitro.adnetworks;

import android.app.Activity;
import android.content.Context;

import android.support.v7.widget.LinearLayoutManager;

// Layout manager for the premium media row.
public final class PremiumLayoutManager extends LinearLayoutManager {

    /**
     * Only the context, orientation and reverseLayout reach LinearLayoutManager. The activity
     * argument is not kept.
     */
    public PremiumLayoutManager(Activity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public boolean i() {
        return false;
    }

    public boolean h() {
        return true;
    }

    public boolean f1() {
        return true;
    }
}
