/*
 * Channel that takes nothing: login and bind return false and never call back, and sendEvent and
 * exit do nothing, so subclasses override only what they support.
 */
package com.quavoto.plugins.interfaces;

import android.content.Context;

import com.quavoto.plugins.callbacks.StringResultCB;

public abstract class ChannelAdapt implements ChannelBase {
    @Override
    public boolean login(Context context, StringResultCB cb) {
        return false;
    }

    @Override
    public boolean bind(String jsonResult, StringResultCB cb) {
        return false;
    }

    @Override
    public void sendEvent(Context context, String eventName, Object value) {}

    @Override
    public void exit() {}
}
