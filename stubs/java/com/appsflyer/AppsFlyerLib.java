/*
 * Stand-in for AppsFlyer 4.x's AppsFlyerLib (com.appsflyer:af-android-sdk 4.x), which no registry
 * here serves. There is no attribution server: tracking and events are only logged (when debug
 * logging is on), and no conversion data ever arrives, so the conversion listener is never called.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer_4.8.7";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private boolean debugLog;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        // Stores nothing here; the SDK keeps the dev key and listener.
        return this;
    }

    public void setCustomerUserId(String id) {
        AppsFlyerProperties.getInstance().set("AppUserId", id);
    }

    public void startTracking(Application application, String devKey) {
        log("startTracking " + devKey);
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void updateServerUninstallToken(Context context, String token) {
        log("uninstall token " + token);
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        log("event " + eventName + " " + eventValues);
    }

    private void log(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
