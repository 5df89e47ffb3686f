/*
 * Receives each new Firebase Cloud Messaging registration token and passes it to the AppsFlyer SDK
 * as the token it uses for uninstall tracking.
 */
package com.telvivo.grid.fcm;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyNewFirebaseManager extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }
}
