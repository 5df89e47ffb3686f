/*
 * Stand-in for Facebook Audience Network's Ad (com.facebook.android:audience-network-sdk 5.x),
 * whose dependencies no registry here serves.
 */
package com.facebook.ads;

public interface Ad {
}
