/*
 * Stand-in for AppsFlyer 4.x's AppsFlyerConversionListener (com.appsflyer:af-android-sdk 4.x),
 * which no registry here serves.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
