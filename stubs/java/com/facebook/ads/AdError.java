/*
 * Stand-in for Facebook Audience Network's AdError (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No Fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
