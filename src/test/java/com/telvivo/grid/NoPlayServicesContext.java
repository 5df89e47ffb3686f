package com.telvivo.grid;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The phone under test has no Google Play services, so their services can't be bound, as on a
 * real device without them. Robolectric would otherwise accept the bind and never connect, and
 * Facebook core would wait for the advertising id forever on a shared AsyncTask thread.
 */
@Implements(className = "android.app.ContextImpl")
public class NoPlayServicesContext extends ShadowContextImpl {
    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        // Only binds to the Play services package are refused, and false is how bindService says
        // it could not bind.
        if ("com.google.android.gms".equals(service.getPackage())) {
            return false;
        }
        return super.bindService(service, connection, flags);
    }
}
