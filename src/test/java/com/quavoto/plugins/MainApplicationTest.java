/*
 * Checks what app start leaves behind: AppConfig fields from the shipped config, one TalkingData
 * channel, one activity cycle and TalkingData's first log line. It then registers a recording
 * cycle and checks that MainApplication hands configuration changes and terminate on to registered
 * cycles.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;

import com.quavoto.TALKINGDATAChannel;
import com.quavoto.plugins.interfaces.ApplicationCycleAdapt;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class MainApplicationTest extends AppTest {

    @Test
    public void startReadsTheConfigBuildsThePluginsAndHandsOnTheCycles() {
        assertEquals("google", AppConfig.channelId);
        assertEquals(0, AppConfig.bannerIsTop);
        assertTrue(AppConfig.isDebugModel);
        assertEquals("1", AppConfig.appid);
        assertEquals(1, PluginAPI.channelList.size());
        assertTrue(PluginAPI.channelList.get(0) instanceof TALKINGDATAChannel);
        // ADMOBAdapt's cycle, and TalkingData started by onApplicationCreate
        assertEquals(1, CycleManager.getActivityCycles().size());
        assertEquals("init appId=td-app channel=play.google.com custom=0",
                ShadowLog.getLogsForTag("TalkingData").get(0).msg);

        // Registered after start, so it sees only the two calls made below, not attach or create.
        final List<String> calls = new ArrayList<>();
        CycleManager.addApplicationCycle(new ApplicationCycleAdapt() {
            @Override
            public void onApplicationTerminate(Context context) {
                calls.add("terminate");
            }

            @Override
            public void onApplicationConfigurationChanged(Context context, Configuration newConfig) {
                calls.add("configuration");
            }
        });
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration());
        app.onTerminate();
        // The list order follows the call order above, and a call not handed on would be missing
        // from it.
        assertEquals(List.of("configuration", "terminate"), calls);
    }
}
