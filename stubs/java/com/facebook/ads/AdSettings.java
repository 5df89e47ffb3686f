/*
 * Stand-in for Facebook Audience Network's AdSettings (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves.
 */
package com.facebook.ads;

public class AdSettings {
    private AdSettings() {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        // The stand-in raises no integration errors, so the mode changes nothing.
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }
}
