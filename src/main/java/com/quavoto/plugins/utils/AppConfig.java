/*
 * Static settings shared by the whole process, plus the current screen, which TomatoEnter and the
 * splash set and BannerUtil casts to Activity.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

/**
 * Settings read by PluginAPI.doInit, and the current screen.
 */
public class AppConfig {
    public static String channelId;
    /**
     * 1 puts the banner at the top; any other value means bottom.
     */
    public static int bannerIsTop;
    public static boolean isDebugModel;
    public static String secret;
    public static String appid;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppConfig.context = context;
    }
}
