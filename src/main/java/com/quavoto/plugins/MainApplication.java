/*
 * Runs plugin setup when the process starts and forwards each application lifecycle call to every
 * ApplicationCycle that CycleManager holds. attachBaseContext installs MultiDex, then calls
 * PluginAPI.doInit, which builds the ad and channel adapters. Their constructors register hooks
 * such as the TalkingData one, so the loops that follow see those hooks. The hooks run in the
 * order CycleManager returns them.
 */
package com.quavoto.plugins;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.quavoto.plugins.interfaces.ApplicationCycle;
import com.quavoto.plugins.utils.CycleManager;

/**
 * Application 控制类，把生命周期分发给各 ApplicationCycle
 */
public class MainApplication extends Application {

    public static final String TAG = "ApplicationTest";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before doInit, because doInit loads adapter classes by name and
        // those classes may sit in a secondary dex file.
        MultiDex.install(this);
        // doInit must come before the loop below: the adapters register their cycles during
        // doInit, and a hook added after a callback has run would miss it.
        PluginAPI.doInit(MainApplication.this);
        Log.i(TAG, "attachBaseContext");
        for (ApplicationCycle cycle : CycleManager.getApplicationCycles()) {
            cycle.attachBaseContext(MainApplication.this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        // From API 28 on, processes of one app cannot share a WebView data directory. Any process
        // other than the main one gets its process name as a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The hooks run after the WebView suffix is set, so any hook that creates a WebView uses
        // the right directory.
        for (ApplicationCycle cycle : CycleManager.getApplicationCycles()) {
            cycle.onApplicationCreate(MainApplication.this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (ApplicationCycle cycle : CycleManager.getApplicationCycles()) {
            cycle.onApplicationTerminate(MainApplication.this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ApplicationCycle cycle : CycleManager.getApplicationCycles()) {
            cycle.onApplicationConfigurationChanged(MainApplication.this, newConfig);
        }
    }

}
