package com.quavoto.plugins.platform;

import com.quavoto.plugins.utils.LogHelper;

import org.json.JSONObject;

/**
 * Hands results to the game engine as script calls. With no engine present, the call is logged.
 */
public class PlatformBase {
    public void loginCallback(boolean success) {
        runJS("PluginAPI.loginCallback(" + success + ")");
    }

    public void loginWithInfo(String tokenInfo) {
        runJS("PluginAPI.loginWithInfo(" + JSONObject.quote(tokenInfo) + ")");
    }

    public void binkCallback(String jsonResult) {
        runJS("PluginAPI.binkCallback(" + JSONObject.quote(jsonResult) + ")");
    }

    public void adCallback(boolean success) {
        runJS("PluginAPI.adCallback(" + success + ")");
    }

    protected void runJS(String script) {
        LogHelper.printE("no engine: " + script);
    }
}
