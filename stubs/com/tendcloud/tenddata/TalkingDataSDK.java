/*
 * Replacement for the TalkingData analytics SDK, which is not served here. It keeps the app id
 * from init and records each event for that app id in the log; events before init are dropped.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {
    private static final String TAG = "TalkingData";
    private static String appId;

    public static void init(Context context, String appId, String channelId, String custom) {
        TalkingDataSDK.appId = appId;
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId + " custom=" + custom);
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> parameters) {
        if (appId == null) {
            Log.w(TAG, "event before init dropped: " + eventId);
            return;
        }
        Log.i(TAG, "appId=" + appId + " event=" + eventId + " value=" + value + " parameters=" + parameters);
    }
}
