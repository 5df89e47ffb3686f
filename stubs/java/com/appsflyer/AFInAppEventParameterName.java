/*
 * Stand-in for AppsFlyer 4.x's AFInAppEventParameterName (com.appsflyer:af-android-sdk 4.x),
 * which no registry here serves.
 */
package com.appsflyer;

public interface AFInAppEventParameterName {
    String CONTENT_TYPE = "af_content_type";
    String CONTENT_ID = "af_content_id";
}
