/*
 * ActivityCycle with empty bodies, so subclasses override only the callbacks they need.
 */
package com.quavoto.plugins.interfaces;

import android.content.Context;

public class ActivityCycleAdapt implements ActivityCycle {
    @Override
    public void onActivityCreate(Context context) {}

    @Override
    public void onActivityDestroy(Context context) {}
}
