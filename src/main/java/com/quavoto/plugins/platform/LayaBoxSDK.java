package com.quavoto.plugins.platform;

import com.quavoto.plugins.utils.LogHelper;

/**
 * LayaBox: the script runs through ConchJNI.RunJS, reached by reflection as PluginAPI.initPlatform
 * finds it.
 */
public class LayaBoxSDK extends PlatformBase {
    @Override
    protected void runJS(String script) {
        try {
            Class.forName("layaair.game.browser.ConchJNI")
                    .getMethod("RunJS", String.class)
                    .invoke(null, script);
        } catch (Exception e) {
            LogHelper.printE("RunJS failed: " + script + " " + e);
        }
    }
}
