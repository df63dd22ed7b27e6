/*
 * Checks the game screen's ad setup: the screen becomes AppConfig's context, the ad SDK
 * initializes once and one banner loads at start. Reloads follow every 30 s while the banner is
 * shown and stop once the screen is destroyed. The second test shows that ads requested before
 * loading start a load, show nothing and answer false, then show once loaded.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.leo.ad.ADMOBAdapt;

public class TomatoEnterTest extends AppTest {

    @Test
    public void gameScreenSetsUpTheAdsAndReloadsTheBannerEvery30sWhileShownUntilDestroyed() throws Exception {
        ActivityController<Activity> game = startGame();
        assertTrue(game.get() instanceof TomatoEnter);
        assertSame(game.get(), AppConfig.getContext());
        assertEquals(1, logged("onInitializationComplete"));
        assertEquals(1, logged("banner load success"));

        idle(30); // loaded and not shown
        assertEquals(1, logged("banner load success"));
        PluginAPI.playBanner();
        idle(30);
        assertEquals(2, logged("banner load success"));
        PluginAPI.hideBanner();
        idle(30); // hidden: not loaded any more
        assertEquals(3, logged("banner load success"));

        game.destroy();
        idle(60);
        assertEquals(3, logged("banner load success"));
    }

    @Test
    public void adsRequestedBeforeTheyLoadStartALoadAndShowNothing() throws Exception {
        Activity game = startGame().get();
        ADMOBAdapt admob = new ADMOBAdapt();
        // Index 1 is the cycle the new adapter registered in its constructor, after the one from
        // start; creating it on the game screen sets it up.
        CycleManager.getActivityCycles().get(1).onActivityCreate(game);
        List<Boolean> rewards = new ArrayList<>();

        admob.playScreenAd("0");
        admob.playRewardVideoAd("0", rewards::add);
        // Nothing has loaded yet, so the reward callback gets false at once and no ad is shown.
        assertEquals(List.of(false), rewards);
        assertEquals(0, logged(" shown on "));
        idle(0);
        assertEquals(3, logged("onAdLoaded")); // startGame's, the new adapter's, the request's

        // After idle(0) has delivered the loads, both ads show and the reward callback answers
        // true.
        admob.playScreenAd("0");
        admob.playRewardVideoAd("0", rewards::add);
        assertEquals(List.of(false, true), rewards);
        assertEquals(2, logged(" shown on "));
    }
}
