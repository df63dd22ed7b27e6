package com.quavoto.plugins.interfaces;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application lifecycle, handed on by MainApplication to every cycle in CycleManager.
 */
public interface ApplicationCycle {
    void attachBaseContext(Context context);

    void onApplicationCreate(Context context);

    void onApplicationTerminate(Context context);

    void onApplicationConfigurationChanged(Context context, Configuration newConfig);
}
