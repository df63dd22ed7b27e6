package com.quavoto.plugins.interfaces;

import com.quavoto.plugins.callbacks.BooleanResultCB;

/**
 * Ad adapter with empty bodies; PluginAPI falls back to it when the configured ad is not found.
 */
public abstract class AdAdapt implements AdInterface {
    public enum ADTYPE { banner, screen, video }

    @Override
    public void playBanner(String position) {}

    @Override
    public void hideBanner() {}

    @Override
    public void playScreenAd(String position) {}

    @Override
    public void playRewardVideoAd(String position, BooleanResultCB cb) {}
}
