/*
 * Stand-in for OneSignal 3.x's OSNotificationPayload (com.onesignal:OneSignal 3.x), which no
 * registry here serves.
 */
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public String bigPicture;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("body", body);
            json.put("bigPicture", bigPicture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
