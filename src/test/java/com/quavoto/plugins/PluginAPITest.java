/*
 * Exercises PluginAPI on a running game screen with one RecordingChannel added after the channels
 * built at start. Each test calls the API, runs posted work with idle(0), then checks the screen,
 * callback results, channel fields or log lines; the "no engine:" lines are the engine callbacks
 * PlatformBase logs when no game engine is present.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.ChannelAdapt;
import com.quavoto.plugins.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PluginAPITest extends AppTest {

    /** A channel that takes login and bind when given an answer, and records what it gets. */
    static class RecordingChannel extends ChannelAdapt {
        String token;
        String bindResult;
        Object eventValue;
        int exits;

        @Override
        public boolean login(Context context, StringResultCB cb) {
            // A null token declines with no callback; an empty string is still taken.
            if (token != null) {
                cb.OnResult(token);
            }
            return token != null;
        }

        @Override
        public boolean bind(String jsonResult, StringResultCB cb) {
            if (bindResult != null) {
                cb.OnResult(bindResult);
            }
            return bindResult != null;
        }

        @Override
        public void sendEvent(Context context, String eventName, Object value) {
            eventValue = value;
        }

        @Override
        public void exit() {
            exits++;
        }
    }

    private Activity game;
    private final RecordingChannel channel = new RecordingChannel();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void startTheGame() throws Exception {
        game = startGame().get();
        // Appended after the channels built at start; AppTest.clearPlugins empties the list after
        // each test.
        PluginAPI.channelList.add(channel);
    }

    private FrameLayout.LayoutParams bannerParams() {
        FrameLayout content = game.findViewById(android.R.id.content);
        // The banner is taken to be the content frame's last child, the one added most recently.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        return (FrameLayout.LayoutParams) banner.getLayoutParams();
    }

    @Test
    public void bannerShowsAtTheConfiguredEdgeAndHides() {
        PluginAPI.playBanner();
        idle(0);
        // bannerIsTop is 0 from config, so the first show sits at the bottom.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, bannerParams().gravity);

        // The field is read on each show, so the next banner goes to the top.
        AppConfig.bannerIsTop = 1;
        PluginAPI.showBanner();
        idle(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, bannerParams().gravity);

        PluginAPI.hideBanner();
        idle(0);
        FrameLayout content = game.findViewById(android.R.id.content);
        // Hiding leaves the view attached and only sets it to GONE.
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
    }

    @Test
    public void fullScreenAdsPlayByTheirPositionAndReportToTheEngine() {
        // Argument 0 plays an interstitial; the log names the unit and the screen it showed on.
        PluginAPI.playSreenAd(0);
        idle(0);
        assertEquals(1, logged("interstitial interstitial-unit shown on TomatoEnter"));

        // -1 plays a rewarded video, and the callback gets true once it is shown.
        PluginAPI.playVideo(-1, results::add);
        idle(0);
        assertEquals(List.of(true), results);

        // 3 gives a second interstitial log and -1 a second rewarded log, while exactly one
        // adCallback(true) has reached the engine across all calls so far.
        PluginAPI.playScreenOrVideo(3);
        idle(0);
        assertEquals(2, logged("interstitial interstitial-unit shown"));
        PluginAPI.playScreenOrVideo(-1);
        idle(0);
        assertEquals(2, logged("rewarded rewarded-unit shown"));
        assertEquals(1, logged("no engine: PluginAPI.adCallback(true)"));

        results.clear();
        // With the game screen finishing, the same video request answers false.
        game.finish();
        PluginAPI.playVideo(-1, results::add);
        idle(0);
        assertEquals(List.of(false), results);
    }

    @Test
    public void eventsReachEveryChannelWithValuesAsStrings() {
        // A JSON object reaches the channel as a map of strings, so 3 arrives as "3".
        PluginAPI.sendEvent("levelUp", "{\"lv\":3}");
        idle(0);
        assertEquals(Map.of("lv", "3"), channel.eventValue);
        assertEquals(1, logged("appId=td-app event=levelUp value=0.0 parameters={lv=3}"));

        // Malformed JSON and a missing value both log empty parameters; eventValue only shows the
        // last call's null.
        PluginAPI.sendEvent("broken", "{lv");
        PluginAPI.sendEvent("plain");
        idle(0);
        assertNull(channel.eventValue);
        assertEquals(1, logged("event=broken value=0.0 parameters={}"));
        assertEquals(1, logged("event=plain value=0.0 parameters={}"));
    }

    @Test
    public void loginAndBindAnswerForChannelsThatTakeThemAndDefaultOtherwise() {
        // No channel takes these yet, so the API answers its defaults: login true, loginWithInfo
        // an empty string, and bind "no bind". The forms without a callback send the same values
        // to the engine.
        PluginAPI.login(results::add);
        PluginAPI.loginWithInfo(results::add);
        PluginAPI.bind("{}", results::add);
        PluginAPI.login();
        PluginAPI.loginWithInfo();
        PluginAPI.bind("{}");
        assertEquals(List.of(true, "", "no bind"), results);
        assertEquals(1, logged("no engine: PluginAPI.loginCallback(true)"));
        assertEquals(1, logged("no engine: PluginAPI.loginWithInfo(\"\")"));
        assertEquals(1, logged("no engine: PluginAPI.binkCallback(\"no bind\")"));

        results.clear();
        // Now the recording channel takes both requests, and its token and bind result pass
        // through unchanged.
        channel.token = "token-1";
        channel.bindResult = "{\"bound\":1}";
        PluginAPI.login(results::add);
        PluginAPI.loginWithInfo(results::add);
        PluginAPI.bind("{}", results::add);
        // An empty token is still taken by the channel, yet login reports false while
        // loginWithInfo passes the empty string on.
        channel.token = "";
        PluginAPI.login(results::add);
        PluginAPI.loginWithInfo(results::add);
        assertEquals(List.of(true, "token-1", "{\"bound\":1}", false, ""), results);
    }

    @Test
    public void quitDialogExitsEveryChannelOnConfirmAndNothingOnCancel() {
        PluginAPI.exitGame();
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("quit game", shadowOf(dialog).getTitle().toString());
        // Cancel closes the dialog without touching channels or the process.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(0, channel.exits);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        PluginAPI.exitGame();
        idle(0);
        // Confirm calls exit on every channel and kills the process, which ShadowProcess records
        // instead of ending the test.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(1, channel.exits);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void deviceAnswersTheChannelAStableUidAndVibrates() {
        assertEquals("google", PluginAPI.getChannel());
        String uid = PluginAPI.getUid();
        // Round-tripping through UUID.fromString shows the uid is a canonical UUID string, and a
        // second call must return the same value.
        assertEquals(uid, UUID.fromString(uid).toString());
        assertEquals(uid, PluginAPI.getUid());

        PluginAPI.vibrate(200);
        Vibrator vibrator = game.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The millisecond argument reaches the vibrator unchanged.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }
}
