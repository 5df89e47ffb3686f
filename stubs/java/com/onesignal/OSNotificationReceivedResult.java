/*
 * Stand-in for OneSignal 3.x's OSNotificationReceivedResult (com.onesignal:OneSignal 3.x), which
 * no registry here serves.
 */
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
    public boolean restoring;
}
