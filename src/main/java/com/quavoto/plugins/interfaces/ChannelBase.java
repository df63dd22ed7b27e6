package com.quavoto.plugins.interfaces;

import android.content.Context;

import com.quavoto.plugins.callbacks.StringResultCB;

/**
 * A channel (login, bind, analytics). login and bind answer whether the channel took the request.
 */
public interface ChannelBase {
    boolean login(Context context, StringResultCB cb);

    boolean bind(String jsonResult, StringResultCB cb);

    void sendEvent(Context context, String eventName, Object value);

    void exit();
}
