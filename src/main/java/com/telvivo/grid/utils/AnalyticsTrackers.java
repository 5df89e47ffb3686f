package com.telvivo.grid.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one Google Analytics tracker per target, made on first use from the tracking id given
 * then. initialize must run first (MyApplication.onCreate); a later call starts afresh.
 */
public final class AnalyticsTrackers {

    /**
     * Only APP exists, so the map never holds more than one tracker.
     */
    public enum Target {
        APP
    }

    private static AnalyticsTrackers sInstance;

    private final Map<Target, Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private AnalyticsTrackers(Context context) {
        // Keeps the application context, so this process-wide instance never holds on to an
        // activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        // Null until initialize has run.
        return sInstance;
    }

    public synchronized Tracker get(Target target, String trackingId) {
        // The tracking id is used only on the first call for a target; later ids are ignored.
        if (!mTrackers.containsKey(target)) {
            mTrackers.put(target, GoogleAnalytics.getInstance(mContext).newTracker(trackingId));
        }
        return mTrackers.get(target);
    }
}
