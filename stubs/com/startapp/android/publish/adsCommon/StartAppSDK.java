package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/** Stand-in for StartApp's ad SDK, which no registry serves: it shows no ads, it logs its calls. */
public class StartAppSDK {

    private static final String TAG = "StartAppSDK";

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(TAG, "init appId=" + appId + " returnAds=" + returnAds);
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        Log.i(TAG, "consent " + consentType + "=" + enabled + " at " + timestamp);
    }
}
