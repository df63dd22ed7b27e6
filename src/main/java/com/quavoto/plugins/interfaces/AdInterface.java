/*
 * Ad plugin operations by position; the reward video answers through its BooleanResultCB.
 */
package com.quavoto.plugins.interfaces;

import com.quavoto.plugins.callbacks.BooleanResultCB;

public interface AdInterface {
    void playBanner(String position);

    void hideBanner();

    void playScreenAd(String position);

    void playRewardVideoAd(String position, BooleanResultCB cb);
}
