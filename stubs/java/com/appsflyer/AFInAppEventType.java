/*
 * Stand-in for AppsFlyer 4.x's AFInAppEventType (com.appsflyer:af-android-sdk 4.x), which no
 * registry here serves.
 */
package com.appsflyer;

public interface AFInAppEventType {
    String PURCHASE = "af_purchase";
}
