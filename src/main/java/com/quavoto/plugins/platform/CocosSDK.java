/*
 * Delivers engine callbacks to a Cocos game by posting a Runnable to the GL thread and evaluating
 * the script inside it. Both steps use reflection, so the class needs no compile-time link to the
 * engine, and a failure at either step is logged with the script and dropped rather than thrown.
 */
package com.quavoto.plugins.platform;

import com.quavoto.plugins.utils.LogHelper;

/**
 * Cocos: the script runs through Cocos2dxJavascriptJavaBridge.evalString on the GL thread. The
 * engine is reached by reflection, as PluginAPI.initPlatform finds it.
 */
public class CocosSDK extends PlatformBase {
    @Override
    protected void runJS(final String script) {
        try {
            Class.forName("org.cocos2dx.lib.Cocos2dxHelper")
                    .getMethod("runOnGLThread", Runnable.class)
                    .invoke(null, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge")
                                        .getMethod("evalString", String.class)
                                        .invoke(null, script);
                            } catch (Exception e) {
                                // This catch runs later on the GL thread, so the outer catch never
                                // sees errors from evalString.
                                LogHelper.printE("evalString failed: " + script + " " + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogHelper.printE("runOnGLThread failed: " + script + " " + e);
        }
    }
}
