/*
 * Single shared handler bound to the main looper, used to run work on the UI thread from any
 * thread.
 */
package com.quavoto.plugins.utils;

import android.os.Handler;
import android.os.Looper;

import com.quavoto.plugins.callbacks.BooleanResultCB;

public class GlobalHandler {
    private static final GlobalHandler instance = new GlobalHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static GlobalHandler getInstance() {
        return instance;
    }

    public void executeOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Answers true on the main thread once the seconds have passed.
     */
    public void waitForSeconds(int seconds, final BooleanResultCB cb) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cb.OnResult(true);
            }
        }, seconds * 1000L);
    }
}
