/*
 * Runs the Gravity reporting path from start to finish and checks the exact strings recorded in
 * GravityEngineSDK.instance.sent. Most tests first call launch, which seeds secure settings and
 * the backend's remote config, requests ad params, starts MainActivity and waits for
 * gravityInitComplete. launchBuyFlow also sets the promoted id and asserts the device counts as
 * buy flow. show feeds notifyAdShow with an INTERS slot whose ad type and count flag vary. The
 * tests cover first-run init order, attribution, the offline retry dialog, event level filtering,
 * user properties, and the show-count and revenue targets read from the aas list. Assertions
 * compare whole recorded strings, so any change to the argument format breaks them.
 */
package com.lt.sdk.report.gravity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import cn.gravity.android.GravityEngineSDK;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.common.utils.DialogUtils;
import com.lt.sdk.basic.common.utils.StoreUtils;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdParamsEntity;
import com.lt.sdk.basic.model.ad.AdTypeEnum;
import com.ug.templates.mother.MainActivity;
import com.ug.templates.mother.SdkTestBase;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The Gravity report plugin as the shipped settings load it (token, channel "demo", level 3, game
 * events on), through the game's main activity, against the Gravity Engine stand-in.
 */
public class GravityReportTest extends SdkTestBase {
    /**
     * Equals the "i" of the aas entries the target tests configure, so the device launched by
     * launchBuyFlow matches that entry.
     */
    public static final String PROMOTED_ID = "p-100";
    /**
     * Whole recorded line expected once the show target is reached, compared by equality, so
     * spacing and key order matter.
     */
    public static final String TARGET_SHOW = "track $AdShow {\"$ad_type\":\"interstitial\"}";
    /**
     * Whole line expected once the revenue threshold in ltvReportAtTheThreshold is crossed.
     */
    public static final String TARGET_LTV = "track $AdShow {\"$ad_type\":\"reward\"}";

    public Application app = RuntimeEnvironment.getApplication();


    /**
     * Returns the field itself rather than a copy, so each waitFor lambda calls it again and sees
     * entries added later.
     */
    public List<String> sent() {
        return GravityEngineSDK.instance.sent;
    }

    /**
     * The launcher's remote-config request (with this aas list), then the game's main activity,
     * on a device with an Android id and, when given, an attributed promoted object.
     */
    public void launch(String promotedId, String aas) throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // The non-attributed tests pass null here, and launchBuyFlow passes PROMOTED_ID.
        Settings.Secure.putString(app.getContentResolver(), GravityEngineSDK.KEY_DEVICE_PROMOTED_ID, promotedId);
        // The aas list is replaced before reqAdParams, so the params request picks up this test's
        // entries.
        backend.data.getJSONObject("remoteConfig").put("aas", new JSONArray(aas));
        SDKCenter.getInstance().reqAdParams(null);
        // The activity starts only once the params have arrived, so its init runs with this aas
        // list.
        waitFor(SDKCenter.getInstance()::isGetAdParams);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Every assertion on sent() comes after this wait, so init entries are already recorded.
        waitFor(() -> SDKCenter.getInstance().gravityInitComplete);
    }

    public void launchBuyFlow(String aas) throws Exception {
        launch(PROMOTED_ID, aas);
        assertTrue(SDKCenter.getInstance().buyFlowUser);
    }

    /**
     * Success is always true and the instance type is always INTERS. Only the ad type and
     * countForGravity vary, which is what the count rules in the target test check.
     */
    public void show(AdTypeEnum type, boolean countForGravity) {
        SDKCenter.getInstance().notifyAdShow(true, AdInstTypeEnum.INTERS,
                new AdParamsEntity().setInstType(AdInstTypeEnum.INTERS).setType(type).setCountForGravity(countForGravity));
    }

    @Test
    public void firstRunInitReachesGravityInitComplete() throws Exception {
        launch(null, "[]");
        assertFalse(SDKCenter.getInstance().buyFlowUser);
        assertNotEquals("", SDKCenter.getInstance().oaid);
        List<String> sent = sent();
        // Entry 0 is not checked. Entries 1 to 3 fix the order: register event, then
        // auto-tracking, then super properties with the channel.
        assertEquals("trackRegisterEvent", sent.get(1));
        assertEquals("enableAutoTrack [APP_INSTALL, APP_END, APP_CRASH, APP_VIEW_SCREEN, APP_CLICK]", sent.get(2));
        assertEquals("setSuperProperties {\"channel\":\"demo\"}", sent.get(3));
        // laterLaunchKeepsCountingTowardTheTarget seeds this same flag to stand for a second
        // launch.
        assertTrue(StoreUtils.getBoolean(app, "isNotFirstRunApp", false));
    }

    @Test
    public void attributedDeviceIsBuyFlowWithItsChannel() throws Exception {
        launchBuyFlow("[]");
        // Polled rather than checked once, because this user_set may be recorded after init
        // completes.
        waitFor(() -> sent().contains("user_set {\"user_channel\":\"demo\"}"));
    }

    @Test
    public void noNetworkShowsRetryDialogUntilInitRuns() {
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        // The current network is kept so it can be restored before the retry.
        NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> DialogUtils.networkErrorDialog != null && DialogUtils.networkErrorDialog.isShowing());
        // With no active network the dialog stays up and init does not run.
        assertFalse(SDKCenter.getInstance().gravityInitComplete);

        // the screen is recreated while the dialog is up: the next failure shows a new dialog
        AlertDialog stale = DialogUtils.networkErrorDialog;
        // The first screen is destroyed while its dialog is still up. The next failure must build
        // a new dialog instead of reusing the one bound to the dead activity.
        first.destroy();
        DialogUtils.showNetworkErrorDialog(Robolectric.buildActivity(MainActivity.class).setup().get(), null);
        assertNotSame(stale, DialogUtils.networkErrorDialog);

        // The network is restored before the retry click, so the init started by the retry can
        // succeed.
        connectivity.setActiveNetworkInfo(network);
        DialogUtils.onRetryClicked(DialogUtils.networkErrorDialog, null);
        waitFor(() -> SDKCenter.getInstance().gravityInitComplete);
    }

    @Test
    public void customEventReachesTrack() throws Exception {
        launch(null, "[]");
        // Level 3 equals the configured level, so the event passes. The tap event at level 2 is
        // dropped.
        SDKPlatform.getInstance().reportEvent(3, "level_up", new JSONObject().put("level", 7));
        assertTrue(sent().contains("track level_up {\"level\":7}"));
    }

    @Test
    public void eventsBelowTheLevelAreDropped() throws Exception {
        launch(null, "[]");
        SDKPlatform.getInstance().reportEvent(2, "tap", Collections.singletonMap("x", 1));
        // The joined text is searched for any "track tap" line, whatever its properties.
        assertFalse(String.join("\n", sent()).contains("track tap"));
    }

    @Test
    public void userPropertyReachesUserSet() throws Exception {
        launch(null, "[]");
        SDKPlatform.getInstance().setUserProperty(Collections.singletonMap("vip", 2));
        waitFor(() -> sent().contains("user_set {\"vip\":2}"));
    }

    @Test
    public void targetAdShowAfterTheConfiguredCount() throws Exception {
        // only the entry of the device's promoted object counts; shows not counted for Gravity
        // and of another ad type do not count
        launchBuyFlow("[{\"i\":\"p-9\",\"ac\":1},{\"i\":\"p-100\",\"aa\":\"show\",\"at\":\"inters\",\"ac\":2}]");
        // Trace: the p-9 entry is ignored. This show makes the count 1, and the next two shows are
        // skipped (not counted, then VIDEO).
        show(AdTypeEnum.INTERS, true);
        show(AdTypeEnum.INTERS, false);
        show(AdTypeEnum.VIDEO, true);
        assertFalse(sent().contains(TARGET_SHOW));
        // This show brings the count to 2, so the target line is sent. The following show must not
        // send it again, so the frequency is 1.
        show(AdTypeEnum.INTERS, true);
        show(AdTypeEnum.INTERS, true);
        assertEquals(1, Collections.frequency(sent(), TARGET_SHOW));
    }

    @Test
    public void laterLaunchKeepsCountingTowardTheTarget() throws Exception {
        // as the first launch left it: attributed, one of two shows done
        StoreUtils.putBoolean(app, "isNotFirstRunApp", true);
        // Stored state as a first launch leaves it: not first run, not natural flow, attributed to
        // p-100, one show already counted.
        StoreUtils.putBoolean(app, "isNaturalFlow", false);
        StoreUtils.putString(app, "turbo_promoted_object_id", PROMOTED_ID);
        StoreUtils.putInt(app, "targetActionCountNow", 1);
        launchBuyFlow("[{\"i\":\"p-100\",\"aa\":\"show\",\"at\":\"inters\",\"ac\":2}]");
        // No "initialize" entry is recorded on a launch that is not the first run.
        assertFalse(String.join("\n", sent()).contains("initialize"));
        show(AdTypeEnum.INTERS, true);
        // The stored count 1 plus this show reaches the configured 2.
        assertTrue(sent().contains(TARGET_SHOW));
    }

    @Test
    public void ltvReportAtTheThreshold() throws Exception {
        // 10 fen; a second revenue for the same slot before it hides is not added again
        launchBuyFlow("[{\"i\":\"p-100\",\"at\":\"test\",\"ac\":10}]");
        SDKCenter center = SDKCenter.getInstance();
        // 0.06 counts as 6 fen, below the 10 fen threshold. The second revenue for the same slot
        // before a hide is not added, so the total stays at 6.
        center.notifyAdRevenue(AdInstTypeEnum.VIDEO, 0.06);
        center.notifyAdRevenue(AdInstTypeEnum.VIDEO, 0.06);
        assertFalse(sent().contains(TARGET_LTV));
        center.notifyAdHide(AdInstTypeEnum.VIDEO, new AdParamsEntity().setInstType(AdInstTypeEnum.VIDEO).setType(AdTypeEnum.VIDEO));
        // After the hide, this revenue adds another 6 fen, making 12, which crosses 10 and sends
        // the report.
        center.notifyAdRevenue(AdInstTypeEnum.VIDEO, 0.06);
        assertTrue(sent().contains(TARGET_LTV));
    }
}
