package com.telvivo.grid.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The id this install reports to the server ("install") and to AppsFlyer.
 */
public class AndroidDeviceIdentifier {

    private static final String KEY_UNIQUE_ID = "UNIQUE_DEVICE_ID";

    /**
     * The device's ANDROID_ID; when the device has none, a random UUID made once and kept in the
     * app's preferences.
     */
    public static String getUniqueDeviceIdentifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID is preferred whenever the device gives one.
        if (id == null || id.isEmpty()) {
            StoreUserData storeUserData = new StoreUserData(context);
            id = storeUserData.getString(KEY_UNIQUE_ID);
            // A stored id is reused, so the fallback stays the same across launches; a new one is
            // made only when none is stored.
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString();
                storeUserData.setString(KEY_UNIQUE_ID, id);
            }
        }
        return id;
    }
}
