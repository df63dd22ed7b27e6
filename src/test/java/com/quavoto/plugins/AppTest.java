package com.quavoto.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quavoto.plugins.utils.CycleManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Robolectric builds the app from its manifest (MainApplication) before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Lets the main looper run for that many seconds. */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many of the app's log lines hold the text. */
    static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the launcher activity, lets its 1 s wait pass and starts the screen it opens. */
    static ActivityController<Activity> startGame() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        idle(1);
        return launch(shadowOf(app).getNextStartedActivity());
    }

    /** The app's statics outlive a test in Robolectric's sandbox, while each test builds a new app. */
    @After
    public void clearPlugins() {
        PluginAPI.channelList.clear();
        CycleManager.getApplicationCycles().clear();
        CycleManager.getActivityCycles().clear();
    }
}
