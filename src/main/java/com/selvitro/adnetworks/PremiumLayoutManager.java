package com.selvitro.adnetworks;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// Layout manager for the premium media row.
public final class PremiumLayoutManager extends LinearLayoutManager {

    /**
     * Only orientation and reverseLayout reach LinearLayoutManager. The activity and context
     * arguments are not kept.
     */
    public PremiumLayoutManager(Activity activity, Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public boolean f1() {
        return true;
    }
}
