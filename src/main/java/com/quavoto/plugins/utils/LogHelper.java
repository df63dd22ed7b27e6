package com.quavoto.plugins.utils;

import android.util.Log;

public class LogHelper {
    public static final String TAG = "PluginAPI";

    /**
     * Info lines show only in debug mode (config key "debug").
     */
    public static void printI(String msg) {
        if (AppConfig.isDebugModel) {
            Log.i(TAG, msg);
        }
    }

    public static void printE(String msg) {
        Log.e(TAG, msg);
    }
}
