/*
 * Checks the launcher screen: it shows one content view, registers itself as AppConfig's context,
 * and starts TomatoEnter once one second of main-looper time has passed since creation, then
 * finishes. A later manual jumpToMainActivity starts nothing more.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.quavoto.plugins.utils.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashActivityTest extends AppTest {

    @Test
    public void launcherShowsTheSplashThenOpensTheGameScreenOnceAfterOneSecond() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Time is read before launch, so the idle below stops the clock at 999 ms after creation,
        // whatever launch itself consumed.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = (SplashActivity) launch(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertSame(splash, AppConfig.getContext());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // This last millisecond crosses the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(TomatoEnter.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second jump after the timed one must start nothing.
        splash.jumpToMainActivity();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
