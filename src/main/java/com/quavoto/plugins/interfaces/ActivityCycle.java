package com.quavoto.plugins.interfaces;

import android.content.Context;

/**
 * Game screen lifecycle, handed on by TomatoEnter to every cycle in CycleManager.
 */
public interface ActivityCycle {
    void onActivityCreate(Context context);

    void onActivityDestroy(Context context);
}
