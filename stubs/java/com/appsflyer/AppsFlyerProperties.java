/*
 * Stand-in for AppsFlyer 4.x's AppsFlyerProperties (com.appsflyer:af-android-sdk 4.x), which no
 * registry here serves. It holds the values AppsFlyerLib sets, e.g. the customer user id under
 * "AppUserId"; a value never set reads null.
 */
package com.appsflyer;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerProperties {
    private static final AppsFlyerProperties instance = new AppsFlyerProperties();

    private final Map<String, String> properties = new HashMap<>();

    private AppsFlyerProperties() {
    }

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    public synchronized String getString(String key) {
        return properties.get(key);
    }

    synchronized void set(String key, String value) {
        properties.put(key, value);
    }
}
