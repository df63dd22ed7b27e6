package com.quavoto.plugins;

import android.app.Activity;
import android.os.Bundle;

import com.quavoto.plugins.interfaces.ActivityCycle;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;

/**
 * The game screen that SplashActivity opens. It hands its create and destroy to every
 * ActivityCycle.
 */
public class TomatoEnter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad adapters build their views on this context and show full-screen ads on it.
        AppConfig.setContext(this);
        for (ActivityCycle cycle : CycleManager.getActivityCycles()) {
            cycle.onActivityCreate(this);
        }
    }

    @Override
    protected void onDestroy() {
        for (ActivityCycle cycle : CycleManager.getActivityCycles()) {
            cycle.onActivityDestroy(this);
        }
        super.onDestroy();
    }
}
