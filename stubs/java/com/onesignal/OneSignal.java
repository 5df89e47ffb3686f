/*
 * Stand-in for OneSignal 3.x's OneSignal (com.onesignal:OneSignal 3.x), which no registry here
 * serves. There is no push server: init only records the settings, and no user id is ever
 * assigned, so an IdsAvailableHandler is never called.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static final String TAG = "OneSignal";

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        Log.d(TAG, "no push server: ids never become available");
    }

    public enum OSInFocusDisplayOption {
        None
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        private boolean autoPromptLocation;
        private boolean disableGmsMissingPrompt;
        private OSInFocusDisplayOption inFocusDisplayOption;

        private Builder() {
        }

        public Builder autoPromptLocation(boolean enable) {
            autoPromptLocation = enable;
            return this;
        }

        public Builder disableGmsMissingPrompt(boolean disable) {
            disableGmsMissingPrompt = disable;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            inFocusDisplayOption = displayOption;
            return this;
        }

        public void init() {
            Log.d(TAG, "init: autoPromptLocation=" + autoPromptLocation + ", disableGmsMissingPrompt="
                    + disableGmsMissingPrompt + ", inFocusDisplaying=" + inFocusDisplayOption);
        }
    }
}
