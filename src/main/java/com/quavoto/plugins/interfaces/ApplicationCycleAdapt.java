/*
 * ApplicationCycle with every callback empty, so a plugin overrides only the stages it needs;
 * MainApplicationTest subclasses it to record terminate and configuration calls.
 */
package com.quavoto.plugins.interfaces;

import android.content.Context;
import android.content.res.Configuration;

public class ApplicationCycleAdapt implements ApplicationCycle {
    @Override
    public void attachBaseContext(Context context) {}

    @Override
    public void onApplicationCreate(Context context) {}

    @Override
    public void onApplicationTerminate(Context context) {}

    @Override
    public void onApplicationConfigurationChanged(Context context, Configuration newConfig) {}
}
