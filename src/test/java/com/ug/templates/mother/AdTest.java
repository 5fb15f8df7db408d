/*
 * Tests the Huawei ad plugin through the public SDKPlatform calls. A test may edit the remote
 * config first. startAds then launches MainActivity, waits for ad SDK init, and registers
 * listeners that append show, click and hide lines to events. Time moves forward only through
 * idle, which runs the main looper's scheduled work. Taps find views by their leading text, so the
 * tests depend on the rendered labels. Several tests set plugin or SDKCenter fields directly, such
 * as load state, load-end time, game-entry time and last show time, to skip past intervals instead
 * of waiting them out.
 */
package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.common.utils.AdUtils;
import com.lt.sdk.basic.common.utils.SDKDateUtils;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdLoadStateEnum;
import com.lt.sdk.basic.model.ad.AdMsgEnum;
import com.lt.sdk.basic.model.ad.AdShowSourceEnum;
import com.lt.sdk.basic.plugs.ad.AdCtrl;
import com.lt.sdk.basic.plugs.ad.AdHandler;
import com.lt.sdk.basic.plugs.ad.AdManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import ad.huawei.HuaweiAdPlug;
import ads.button.NativeInterstitialManager;

/**
 * The Huawei ad plugin as the settings load it, on the HMS-ads stand-in: the game's main activity
 * starts, the remote config (from the backend stand-in, edited per test) gives the slots.
 */
public class AdTest extends SdkTestBase {
    /**
     * Kept in arrival order and compared as whole lists, so both the order and the number of
     * callbacks are checked.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Holds only the latest callback as "ok msg". Each call overwrites it.
     */
    public final AtomicReference<String> result = new AtomicReference<>();
    public HuaweiAdPlug plug;
    public Activity game;

    public JSONObject remote() throws Exception {
        // Returns the backend's stored object, so edits take effect for the config the plugin
        // fetches when startAds runs afterwards.
        return backend.data.getJSONObject("remoteConfig");
    }

    /**
     * The game starts; the ad plugin inits once the remote config is there, and the SDK's ad
     * listeners (as the Gravity plugin adds them) record each show, click and hide.
     */
    public void startAds() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SDKCenter.getInstance().isInitAdSDK());
        plug = HuaweiAdPlug.getInstance();
        // The plugin loaded from the settings must be the same instance AdManager uses, or the
        // field checks on plug would read an unused object.
        assertSame(plug, AdManager.getInstance().ad);
        SDKCenter center = SDKCenter.getInstance();
        // The reward suffix comes from the params, so videoFallsBackToInters records "show INTERS
        // true reward" when an interstitial serves a video request.
        center.addAdShowListener((ok, type, params) -> events.add("show " + type + " " + ok + (params.isReward() ? " reward" : "")));
        center.addAdClickListener((type, params) -> events.add("click " + type));
        center.addAdHideListener((type, params) -> events.add("hide " + type));
    }

    public void callback(boolean ok, String msg) {
        // A successful show gives an empty message, which is why the tests expect "true ".
        result.set(ok + " " + msg);
    }

    public static void idle(int seconds) {
        // idleFor runs the tasks due within the span, and the extra idle runs tasks those posted.
        // idle(0) only flushes pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view whose text starts with the given text.
     */
    public static boolean tap(View view, String text) {
        // Matched by prefix, so an ad label followed by its id is found from the shared prefix.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Children are scanned from last to first, so when several views match, the one drawn
            // on top wins, such as the newest overlay's close button.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // A missed label returns false, and every caller asserts true, so a missing button fails
        // the test.
        return false;
    }

    public boolean tap(String text) {
        return tap(game.getWindow().getDecorView(), text);
    }

    @Test
    public void intersWithCallbackThenCloseChainsToVideo() {
        startAds();
        SDKPlatform.getInstance().showInters(this::callback);
        idle(0);
        assertTrue(plug.intersAd.isShow);
        // Tapping the ad label records the click. Closing then records the hide, which makes the
        // SDK go on to show the video.
        assertTrue(tap("广告 " + plug.intersAd.adId));
        assertTrue(tap("关闭"));
        idle(0);
        assertEquals("true ", result.get());
        assertTrue(plug.videoAd.isShow);
        assertEquals(List.of("show INTERS true", "click INTERS", "hide INTERS", "show VIDEO true reward"), events);
    }

    @Test
    public void videoFallsBackToInters() throws Exception {
        // VIDEO is switched off before start, so showVideo is served by the interstitial and still
        // reports success.
        remote().getJSONObject("adSwitch").put("VIDEO", false);
        startAds();
        SDKPlatform.getInstance().showVideo(this::callback);
        idle(0);
        assertTrue(plug.intersAd.isShow);
        assertTrue(tap("关闭"));
        assertEquals("true ", result.get());
        assertEquals(List.of("show INTERS true reward", "hide INTERS"), events);
    }

    @Test
    public void forcedVideoPopupFiresAtItsBeginTime() throws Exception {
        // Sets templateBegin to 60, and idle(2) alone stays below it.
        remote().getJSONObject("banner").put("templateSwitch", true).put("templateBegin", 60);
        startAds();
        idle(2);
        assertFalse(plug.videoAd.isShow);
        // Moving the game-entry time back by 60 000 ms makes the next check, after one more
        // second, find 60 s elapsed.
        plug.intoGameTime -= 60_000;
        idle(1);
        assertTrue(plug.videoAd.isShow);
        assertTrue(plug.isAttainFirstPopup);
        assertEquals(AdShowSourceEnum.FORCE_POPUP, SDKCenter.getInstance().getPendingAdShowSource(AdInstTypeEnum.VIDEO));
    }

    @Test
    public void templateIntersForcedPopupShowsThenHidesItself() throws Exception {
        remote().getJSONObject("intersMore").put("commonStatus", true).put("popupEndTime", 3000);
        SDKDateUtils date = SDKDateUtils.getInstance();
        // The app-entry time is stored 31 s back for today, so the forced template popup fires
        // within idle(2).
        date.getStore().edit().putLong("into_app", System.currentTimeMillis() - 31_000).putString("into_app_day", date.today()).apply();
        startAds();
        idle(2);
        AdHandler template = plug.templateIntersAd;
        assertTrue(template.isShow);
        assertEquals(AdShowSourceEnum.FORCE_POPUP, SDKCenter.getInstance().getPendingAdShowSource(AdInstTypeEnum.TEMPLATE_INTERS));
        // popupEndTime is 3000 ms, so three more seconds hide it, and the pending source returns
        // to CLIENT.
        idle(3);
        assertFalse(template.isShow);
        assertTrue(template.lastHideTime > 0);
        assertEquals(AdShowSourceEnum.CLIENT, SDKCenter.getInstance().getPendingAdShowSource(AdInstTypeEnum.TEMPLATE_INTERS));
    }

    @Test
    public void bannerShowsOnTheMainActivityThenHides() {
        startAds();
        SDKPlatform.getInstance().showBanner();
        idle(0);
        View decor = game.getWindow().getDecorView();
        assertNotNull(CoreJobsTest.findText(decor, "横幅广告 hw-banner-1"));
        assertTrue(plug.bannerAd.isShow);
        SDKPlatform.getInstance().hideBanner();
        idle(0);
        assertNull(CoreJobsTest.findText(decor, "横幅广告 hw-banner-1"));
        assertEquals(List.of("show BANNER true", "hide BANNER"), events);

        // a centred container goes with the full-screen layer that wraps it
        ViewGroup content = game.findViewById(android.R.id.content);
        int children = content.getChildCount();
        FrameLayout.LayoutParams centred = new FrameLayout.LayoutParams(100, 100, Gravity.CENTER);
        // Destroying the centred container must also remove the full-screen layer around it, which
        // leaves the child count unchanged.
        AdUtils.destroySelf(AdUtils.generateViewContainer(game, centred));
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void nativeStyle1ShowsThenClosesItself() throws Exception {
        // Every other interstitial slot is turned off, so showInters can only use the native slot.
        remote().getJSONObject("adSwitch").put("INTERS", false).put("TEMPLATE_INTERS", false).put("VIDEO", false);
        // closeRate 100 with both delays at 2000 makes the self-close happen exactly after
        // idle(2).
        remote().put("style1", new JSONObject("{\"closeRate\": 100, \"closeDelayMin\": 2000, \"closeDelayMax\": 2000, \"closeMax\": 5}"));
        startAds();
        waitFor(() -> NativeInterstitialManager.getInstance().isAdReady());
        SDKPlatform.getInstance().showInters(this::callback);
        idle(0);
        assertTrue(plug.nativeIntersAd.isShow);
        assertTrue(((TextView) game.findViewById(R.id.native_inters_title)).getText().toString().startsWith("广告 hw-native-"));
        idle(2);
        assertNull(game.findViewById(R.id.native_inters_title));
        assertEquals("true ", result.get());
        assertEquals(List.of("show NATIVE_INTERS true", "hide NATIVE_INTERS"), events);
        assertEquals(1, SDKDateUtils.getInstance().getPerDayInt("style1", "close"));

        // style1 used up: the reloaded slot is not ready until style1 is, and no other slot is on
        plug.nativeIntersAd.loadState = AdLoadStateEnum.LOADED;
        SDKPlatform.getInstance().showInters(this::callback);
        idle(0);
        assertEquals("false " + AdMsgEnum.UN_LOAD.getValue(), result.get());
    }

    @Test
    public void intersRefusedWhileDelayingShowingOrWithinInterval() throws Exception {
        // 2000 ms show delay and a 20 s interval. adSwitch is replaced so only INTERS is on.
        remote().put("intersDelaySwitch", true).put("intersDelayTime", 2000).put("intersInterval", 20);
        remote().put("adSwitch", new JSONObject().put("INTERS", true));
        startAds();
        List<String> refusals = new ArrayList<>();
        SDKPlatform.getInstance().showInters(this::callback);
        // Trace: the first request is delaying, so this one is refused with UN_CONDITION. After
        // idle(2) the first is showing, so the next is refused with IV_SHOWING.
        SDKPlatform.getInstance().showInters((ok, msg) -> refusals.add(msg));
        idle(2);
        assertTrue(plug.intersAd.isShow);
        SDKPlatform.getInstance().showInters((ok, msg) -> refusals.add(msg));
        idle(0);
        assertTrue(tap("关闭"));
        assertEquals("true ", result.get());
        // The load-end time is moved back 5 s so the closed slot reloads. The request after that
        // is still inside the 20 s interval and gets UN_CONDITION.
        plug.intersAd.lastLoadEndTime -= 5000;
        idle(1);
        SDKPlatform.getInstance().showInters((ok, msg) -> refusals.add(msg));
        idle(0);
        // Moving the last show 20 s back clears the interval, so this request is accepted and
        // shows after the 2 s delay.
        SDKCenter.getInstance().lastIntersShowTime -= 20_000;
        SDKPlatform.getInstance().showInters((ok, msg) -> refusals.add(msg));
        idle(2);
        assertEquals(List.of(AdMsgEnum.UN_CONDITION.getValue(), AdMsgEnum.IV_SHOWING.getValue(), AdMsgEnum.UN_CONDITION.getValue()), refusals);
        assertTrue(plug.intersAd.isShow);
    }

    @Test
    public void reloadIsThrottledByTheLoadInterval() {
        startAds();
        AdHandler inters = plug.intersAd;
        inters.loadState = AdLoadStateEnum.NONE;
        // 4000 ms since the last load end is too soon to reload, and 5000 ms is enough.
        inters.lastLoadEndTime = System.currentTimeMillis() - 4000;
        AdCtrl.reloadBannerIfNeeded(inters);
        assertFalse(inters.isReady());
        inters.lastLoadEndTime = System.currentTimeMillis() - 5000;
        AdCtrl.reloadBannerIfNeeded(inters);
        assertTrue(inters.isReady());
        // A slot already LOADING is not reloaded, even with a load-end time of 0.
        inters.loadState = AdLoadStateEnum.LOADING;
        inters.lastLoadEndTime = 0;
        AdCtrl.reloadBannerIfNeeded(inters);
        assertFalse(inters.isReady());
    }

    @Test
    public void targetAdFlagNeedsTheSwitchAndAReadySlot() throws Exception {
        startAds();
        assertTrue(plug.getTargetAdFlag(AdInstTypeEnum.INTERS));
        // Every listed type must be switched on and ready. FLOAT_ICON makes the result false in
        // either position.
        assertFalse(plug.getTargetAdFlag(AdInstTypeEnum.INTERS, AdInstTypeEnum.FLOAT_ICON));
        assertFalse(plug.getTargetAdFlag(AdInstTypeEnum.FLOAT_ICON, AdInstTypeEnum.INTERS));
        assertTrue(plug.getTargetAdFlag(AdInstTypeEnum.INTERS, AdInstTypeEnum.VIDEO));
        plug.intersAd.loadState = AdLoadStateEnum.NONE;
        assertFalse(plug.getTargetAdFlag(AdInstTypeEnum.INTERS));
        plug.intersAd.loadState = AdLoadStateEnum.LOADED;
        // The live ad JSON is edited, so switching INTERS off takes effect without restarting.
        SDKCenter.getInstance().getAdJson().getJSONObject("adSwitch").put("INTERS", false);
        assertFalse(plug.getTargetAdFlag(AdInstTypeEnum.INTERS));
    }
}
