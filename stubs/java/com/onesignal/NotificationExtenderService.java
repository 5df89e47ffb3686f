/*
 * Stand-in for OneSignal 3.x's NotificationExtenderService (com.onesignal:OneSignal 3.x), which no
 * registry here serves. An IntentService: each intent carries a push as OneSignal delivers it, a
 * JSON string in the "json_payload" extra ("title", "alert" for the body, "bicon" or
 * "bigPicture" for the big picture) and an optional "restoring" flag. The subclass builds any
 * notification itself; the stand-in shows none of its own.
 */
package com.onesignal;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends IntentService {

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            JSONObject json = new JSONObject(intent.getStringExtra("json_payload"));
            OSNotificationPayload payload = new OSNotificationPayload();
            payload.title = json.optString("title", null);
            payload.body = json.optString("alert", null);
            payload.bigPicture = json.optString("bicon", json.optString("bigPicture", null));

            OSNotificationReceivedResult result = new OSNotificationReceivedResult();
            result.payload = payload;
            result.restoring = intent.getBooleanExtra("restoring", false);
            onNotificationProcessing(result);
        } catch (JSONException e) {
            Log.e("OneSignal", "bad json_payload", e);
        }
    }
}
