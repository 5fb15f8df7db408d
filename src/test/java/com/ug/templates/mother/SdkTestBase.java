package com.ug.templates.mother;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ad.huawei.HuaweiAdPlug;
import ads.button.NativeInterstitialManager;
import cn.gravity.android.GravityEngineSDK;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.common.utils.DialogUtils;
import com.lt.sdk.basic.common.utils.SDKDateUtils;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.AasCtrl;
import com.lt.sdk.basic.control.ctrl.AdSwitchCtrl;
import com.lt.sdk.basic.control.ctrl.BannerCtrl;
import com.lt.sdk.basic.control.ctrl.IntersMoreCtrl;
import com.lt.sdk.basic.control.ctrl.ScCtrl;
import com.lt.sdk.basic.control.ctrl.SpecialCtrl;
import com.lt.sdk.basic.control.ctrl.SwitchCtrl;
import com.lt.sdk.basic.control.ctrl.ThCtrl;
import com.lt.sdk.basic.control.ctrl.VirtualControlConfig;
import com.lt.sdk.basic.demo.DemoChannel;
import com.lt.sdk.basic.floating.privacy.FloatingState;
import com.lt.sdk.basic.plugs.PluginManager;
import com.lt.sdk.basic.plugs.ad.AdManager;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.basic.plugs.report.ReportManager;
import com.lt.sdk.report.gravity.GravitySDK;
import com.lt.server.LtBackend;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app as the manifest joins it (the Application has already run ApplicationHolder) with the
 * LT backend stand-in on a free loopback port. The SDK keeps its state in static singletons, which
 * outlive a Robolectric test, so they are cleared after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    public LtBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new LtBackend(0);
        GlobalData.getInstance().baseUrl = backend.baseUrl();
        if (useDemoChannel()) {
            ChannelManager.getInstance().setChannelPlug(new DemoChannel());
        }
    }

    /**
     * The core's jobs are tested on the demo channel (login at once with the device id); a class
     * that tests the channel the settings name returns false.
     */
    public boolean useDemoChannel() {
        return true;
    }

    @After
    public void resetSdk() throws Exception {
        backend.stop();
        if (ChannelManager.instance != null && ChannelManager.instance.replenishTimer != null) {
            ChannelManager.instance.replenishTimer.cancel();
        }
        SDKPlatform.instance = null;
        SDKCenter.instance = null;
        GlobalData.instance = null;
        PluginManager.instance = null;
        ChannelManager.instance = null;
        ReportManager.instance = null;
        AdManager.instance = null;
        AdSwitchCtrl.instance = null;
        BannerCtrl.instance = null;
        AasCtrl.instance = null;
        IntersMoreCtrl.instance = null;
        ScCtrl.instance = null;
        ThCtrl.instance = null;
        SpecialCtrl.instance = null;
        SwitchCtrl.instance = null;
        VirtualControlConfig.instance = null;
        FloatingState.instance = null;
        SDKDateUtils.instance = null;
        DialogUtils.networkErrorDialog = null;
        DialogUtils.loadingDialog = null;
        DialogUtils.pendingRetryCallbacks.clear();
        SDKTools.lastExitPressTime = 0;
        UnityPlayer.currentActivity = null;
        HuaweiAdPlug.instance = null;
        GravityEngineSDK.instance = null;
        // private in the plugins' own files
        for (Class<?> singleton : new Class<?>[]{NativeInterstitialManager.class, GravitySDK.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * The game's main activity started as the launcher would start it, once the server login and
     * the remote config are in.
     */
    public MainActivity startGame() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SDKCenter.getInstance().isServerLoginSuccess() && SDKCenter.getInstance().isGetAdParams());
        return game;
    }

    /**
     * Runs the main looper (where the SDK's HTTP answers arrive), its clock moving about as fast as
     * real time, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
