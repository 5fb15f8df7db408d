/*
 * Exercises SDKPlatform's everyday jobs on Robolectric: remote config, archive save and load, gift
 * codes, the back-key and network-error exits, event reporting, lifecycle fan-out and a few small
 * calls. Each test records callbacks as strings in the shared seen list and then compares the
 * whole list, so the order of entries is part of every check. Answers that go through the backend
 * arrive later, so tests call waitFor on the size of seen before asserting. Work posted to the
 * main thread runs only once the main looper is idled.
 */
package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.common.utils.DialogUtils;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.AdSwitchCtrl;
import com.lt.sdk.basic.control.ctrl.BannerCtrl;
import com.lt.sdk.basic.listener.activity.IMainActivityListener;
import com.lt.sdk.basic.plugs.PluginHolder;
import com.lt.sdk.basic.plugs.PluginManager;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.basic.plugs.channel.IBChannel;
import com.lt.sdk.basic.plugs.report.IBReport;
import com.lt.sdk.basic.plugs.report.ReportManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CoreJobsTest extends SdkTestBase {
    /**
     * JUnit builds a new instance for each test method, so every test starts with an empty list.
     * Lambdas and anonymous plugins append to it, and assertions compare it in order against
     * List.of.
     */
    public final List<String> seen = new ArrayList<>();

    /**
     * Config values are read back two ways: raw as JSON, and through the typed controls
     * AdSwitchCtrl and BannerCtrl.
     */
    @Test
    public void remoteConfigFeedsControlsAndLateCallbacks() throws Exception {
        startGame();
        JSONObject config = SDKPlatform.getInstance().getAllRemoteConfig();
        assertTrue(config.getJSONObject("adSwitch").getBoolean("INTERS"));
        assertTrue(SDKPlatform.getInstance().isCustomizeSwitch1());
        assertFalse(AdSwitchCtrl.getInstance().isNativeSplashSwitch());
        assertEquals(30, BannerCtrl.getInstance().getBannerRefreshTime());
        // The callback is added after the config has already arrived, yet seen holds it on the
        // very next line with no wait. So a late registration is answered at once, synchronously.
        SDKPlatform.getInstance().addReqAdParamsSuccessCallback(() -> seen.add("config"));
        assertEquals(List.of("config"), seen);
    }

    @Test
    public void archiveNeedsLoginThenRoundTrips() {
        // Before startGame there is no login, so both calls answer false at once, get with null
        // data, and no archive fetch reaches the backend.
        SDKPlatform.getInstance().getArchive((ok, data) -> seen.add("get " + ok + " " + data));
        SDKPlatform.getInstance().setArchive("lv3", 2, (ok, data) -> seen.add("set " + ok));
        assertEquals(List.of("get false null", "set false"), seen);
        assertFalse(backend.requests.contains("/inner/user/archive/fetch"));

        startGame();
        // After login, the text and version 7 that are set must come back unchanged from the
        // following get.
        SDKPlatform.getInstance().setArchive("lv9;gold=12", 7, (ok, data) -> seen.add("set " + ok));
        // seen already holds the two pre-login entries, so a size of 3 means the set has answered.
        waitFor(() -> seen.size() == 3);
        SDKPlatform.getInstance().getArchive((ok, data) -> seen.add("get " + ok + " " + data.optString("archive") + " " + data.optLong("version")));
        waitFor(() -> seen.size() == 4);
        assertEquals(List.of("set true", "get true lv9;gold=12 7"), seen.subList(2, 4));
    }

    @Test
    public void giftCodeOncePerUser() {
        startGame();
        // The same code twice, then an unknown one: only the first redemption yields gold 100, and
        // both the repeat and the unknown code give null data.
        for (String code : new String[]{"WELCOME2026", "WELCOME2026", "NOPE"}) {
            // before is taken per iteration, so each wait covers just that call's answer and the
            // three answers stay in call order.
            int before = seen.size();
            SDKPlatform.getInstance().exchangeGift(code, data -> seen.add(data == null ? "null" : data.optString("gold")));
            waitFor(() -> seen.size() > before);
        }
        assertEquals(List.of("100", "null", "null"), seen);
    }

    @Test
    public void backKeyTakesTheExitPaths() {
        MainActivity game = startGame();
        // With the default channel, back opens the SDK's exit confirmation dialog, identified here
        // by its title.
        pressBack(game);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(confirm).getTitle());

        // A channel that overrides nothing takes over. With it, back shows the press-again toast
        // instead and leaves the activity running.
        ChannelManager.getInstance().setChannelPlug(new IBChannel() {
        });
        pressBack(game);
        // Idles the main looper so a toast posted by the key handling has been shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());

        // the network-error dialog's exit: the game exit is sent, queued retries dropped, the game ends in 2 s (not run here)
        DialogUtils.showNetworkErrorDialog(SDKCenter.getInstance().getMainActivity(), () -> seen.add("retry"));
        // findText walks the dialog's view tree for the button with this label and clicks it.
        findText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "退出").performClick();
        assertEquals("感谢游玩，期待再次相遇", ShadowToast.getTextOfLatestToast());
        // Both must hold: the pending retry queue is empty and the retry passed to the dialog
        // never ran.
        assertTrue(DialogUtils.pendingRetryCallbacks.isEmpty() && seen.isEmpty());
    }

    /**
     * Sends one full press, down then up, through dispatchKeyEvent, the way the system delivers a
     * key.
     */
    public static void pressBack(MainActivity game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Depth-first search for the first TextView whose text equals text; contentEquals compares any
     * CharSequence, including spanned text. Leaves that are not a ViewGroup end the loop at once
     * because the instanceof check sits in the loop condition. Returns null when nothing in the
     * tree matches.
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eventsReachReportPluginsThatTakeThem() throws Exception {
        // The first plugin declares custom-event support and the second keeps IBReport's default.
        // The expected list has no 'unsupported got' entry, so the second plugin must receive
        // nothing.
        ReportManager.getInstance().addReportPlugs(new IBReport() {
            @Override
            public boolean isSupportCustomEvent() {
                return true;
            }

            @Override
            public void reportEvent(int event, String eventName, JSONObject params) {
                seen.add("event " + eventName + " " + params);
            }

            @Override
            public void reportEvent(int event, String eventName, Map<String, Object> params) {
                seen.add("event " + eventName + " " + params);
            }

            @Override
            public void setUserProperty(JSONObject params) {
                seen.add("user " + params);
            }

            @Override
            public void setUserProperty(Map<String, Object> params) {
                seen.add("user " + params);
            }
        });
        ReportManager.getInstance().addReportPlugs(new IBReport() {
            @Override
            public void reportEvent(int event, String eventName, JSONObject params) {
                seen.add("unsupported got " + eventName);
            }
        });
        // JSONObject params print as JSON and Map params as Map.toString, which is how the
        // expected strings tell the two overloads apart.
        SDKPlatform.getInstance().reportEvent(1, "level_up", new JSONObject().put("level", 3));
        SDKPlatform.getInstance().reportEvent(1, "buy", Map.of("gold", 6));
        SDKPlatform.getInstance().setUserProperty(new JSONObject().put("vip", 2));
        SDKPlatform.getInstance().setUserProperty(Map.of("vip", 3));
        assertEquals(List.of("event level_up {\"level\":3}", "event buy {gold=6}", "user {\"vip\":2}", "user {vip=3}"), seen);
    }

    @Test
    public void lifecycleReachesPluginsAndListenersAfterLoading() {
        // The plugin is attached to the holder directly, and both plugin and listener are
        // registered before buildActivity, so both exist when the activity starts.
        PluginHolder holder = new PluginHolder("channel", "recorder");
        holder.plugin = new IBChannel() {
            @Override
            public void onStart() {
                seen.add("plugin start");
            }

            @Override
            public void onResume() {
                seen.add("plugin resume");
            }

            @Override
            public void onPause() {
                seen.add("plugin pause");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                seen.add("plugin result " + requestCode);
            }
        };
        PluginManager.getInstance().plugins.add(holder);
        SDKPlatform.getInstance().mainActivityListeners.add(new IMainActivityListener() {
            public void onCreate() { seen.add("listener create"); }
            public void onStart() { }
            public void onResume() { seen.add("listener resume"); }
            public void onPause() { seen.add("listener pause"); }
            public void onStop() { }
            public void onDestroy() { }
            public void onRestart() { }
            public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        });
        // setup() drives the activity through create, start and resume.
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // loading ends after the first resume: the plugin gets start and resume replayed, after the listeners
        assertEquals(List.of("listener create", "listener resume", "plugin start", "plugin resume"), seen);
        // After a pause, a result for request 7 comes back. containsAll checks that plugin and
        // listener both saw the pause and the plugin saw the result, without fixing their order.
        game.pause();
        Intent request = new Intent("pick");
        game.get().startActivityForResult(request, 7);
        shadowOf(game.get()).receiveResult(request, 0, null);
        assertTrue(seen.containsAll(List.of("plugin pause", "listener pause", "plugin result 7")));
    }

    @Test
    public void smallCalls() {
        MainActivity game = startGame();
        // With the default settings the channel id is 1001. A non-numeric channelId string such as
        // "abc" makes it 1000.
        assertEquals(1001, SDKPlatform.getInstance().getChannelId());
        GlobalData.getInstance().channelId = "abc";
        assertEquals(1000, SDKPlatform.getInstance().getChannelId());
        assertTrue(SDKPlatform.getInstance().isNetworkAvailable(game));
        // This channel supports only share, so invokeMethod forwards share and never reaches the
        // plugin for rate.
        ChannelManager.getInstance().setChannelPlug(new IBChannel() {
            @Override
            public boolean isSupportMethod(String methodName) {
                return "share".equals(methodName);
            }

            @Override
            public void invokeMethod(String methodName) {
                seen.add(methodName);
            }
        });
        SDKPlatform.getInstance().invokeMethod("share");
        SDKPlatform.getInstance().invokeMethod("rate");
        // runOnMainThread posts rather than running inline, even on the main thread, so main
        // appears only after the looper idles.
        SDKPlatform.getInstance().runOnMainThread(() -> seen.add("main"));
        assertEquals(List.of("share"), seen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("share", "main"), seen);
    }
}
