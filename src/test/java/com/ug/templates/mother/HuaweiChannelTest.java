package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.PluginHolder;
import com.lt.sdk.basic.plugs.PluginManager;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.channel.huawei.HuaweiChannel;
import com.lt.sdk.channel.huawei.HuaweiSDK;
import com.lt.sdk.channel.huawei.utils.HuaWeiRNDialog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Huawei channel through the SDK as the app joins it, on the HMS stand-ins. The test plays the
 * HMS screens: it hands each screen's answer back to the main activity as its activity result.
 */
public class HuaweiChannelTest extends SdkTestBase {
    /**
     * Set by startMain; every helper that uses activity needs startMain or login to have run
     * first.
     */
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    /**
     * The Huawei channel whatever channel the settings name, as PluginManager registers it.
     */
    @Before
    public void useHuaweiChannel() throws Exception {
        // The reset also runs before the test, so a test starts from reset statics even if an
        // earlier test class left them set.
        clearHuaweiStatics();
        HuaweiChannel channel = new HuaweiChannel();
        ChannelManager.getInstance().setChannelPlug(channel);
        // Any channel holder registered from the settings is removed, leaving this channel as the
        // only one.
        PluginManager.getInstance().plugins.removeIf(holder -> "channel".equals(holder.type));
        PluginHolder holder = new PluginHolder("channel", HuaweiChannel.class.getName());
        holder.plugin = channel;
        PluginManager.getInstance().plugins.add(holder);
        channel.onAppCreate(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearHuaweiStatics() throws Exception {
        Iap.paid = false;
        setStatic(HuaweiSDK.class, "instance", null);
        setStatic(HuaWeiRNDialog.class, "isShowing", false);
        setStatic(HuaWeiRNDialog.class, "isShowLoadingTip", false);
        setStatic(HuaWeiRNDialog.class, "loadingTipDialog", null);
    }

    /**
     * Writes a private static field by reflection; the null target in set is what addresses the
     * static.
     */
    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The game's main activity starts the SDK; after the remote config, HMS init and the sign-in
     * screen follow.
     */
    public IntentForResult startMain() {
        // setup brings the activity to resumed. The sign-in screen appears only after config and
        // HMS init, so the helper waits for it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return nextScreen(8888);
    }

    public IntentForResult nextScreen(int requestCode) {
        // peek waits without taking the screen, then get removes it, so each screen is handled
        // once. The request code check fails the test if a different screen came next.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, screen.requestCode);
        return screen;
    }

    /**
     * An HMS screen of the stand-ins answers with the intent it was opened with.
     */
    public void answer(IntentForResult screen) {
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, screen.intent);
    }

    public void login() {
        // Answers sign-in, then waits for the SDK's server login to succeed.
        answer(startMain());
        waitFor(SDKCenter.getInstance()::isServerLoginSuccess);
    }

    public List<String> pay(String productId) {
        List<String> results = new ArrayList<>();
        PayParamsEntity params = new PayParamsEntity();
        params.setProductId(productId);
        params.setProductName("金币");
        params.setPrice(6);
        SDKPlatform.getInstance().pay(params, (success, product, orderId) -> results.add(success + ":" + orderId));
        return results;
    }

    public String lastOrder() {
        // Takes the last key in the map's iteration order as the newest order.
        return new ArrayList<>(backend.orders.keySet()).get(backend.orders.size() - 1);
    }

    /**
     * Like waitFor, with the main looper's clock running, for the SDK's delayed order queries.
     */
    public static void waitAdvancing(BooleanSupplier condition) {
        // Each poll first advances the main looper 50 ms, so delayed posts such as order queries
        // fall due during the wait.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    public List<String> ownedPurchases() {
        AtomicReference<List<String>> owned = new AtomicReference<>();
        Iap.getIapClient(activity).obtainOwnedPurchases(new OwnedPurchasesReq())
                .addOnSuccessListener(result -> owned.set(result.getInAppPurchaseDataList()));
        waitFor(() -> owned.get() != null);
        return owned.get();
    }

    /**
     * The tip dialog comes 2 s after the failure, once its loading tip has shown.
     */
    public Dialog tip() {
        // idle first runs the posted loading tip; then two seconds of clock bring up the tip
        // dialog itself.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        return tip;
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void buoyShownOnResumeHiddenOnPause() {
        startMain();
        // The floating buoy is found by its tag: visible after resume, gone on pause and visible
        // again on resume.
        View buoy = activity.getWindow().getDecorView().findViewWithTag(BuoyClient.TAG);
        assertEquals(View.VISIBLE, buoy.getVisibility());
        controller.pause();
        assertEquals(View.GONE, buoy.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, buoy.getVisibility());
    }

    @Test
    public void payIsAnsweredUnpaid() throws Exception {
        login();
        // With Iap.paid false the pay screen answers unpaid. The game gets false with the new
        // order id, the cancel toast appears and the order stays at status 0.
        List<String> results = pay("gold_6");
        answer(nextScreen(8889));
        waitAdvancing(() -> !results.isEmpty());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("false:" + lastOrder(), results.get(0));
        assertEquals(0, backend.orders.get(lastOrder()).getInt("status"));
    }

    @Test
    public void paidPurchaseIsVerifiedConsumedAndDelivered() throws Exception {
        login();
        Iap.paid = true;
        List<String> results = pay("gold_6");
        answer(nextScreen(8889));
        waitAdvancing(() -> !results.isEmpty());
        String orderId = lastOrder();
        assertEquals("true:" + orderId, results.get(0));
        assertEquals(3, backend.orders.get(orderId).getInt("status"));
        assertTrue(ownedPurchases().isEmpty());

        // The game's consume step, after the item is given.
        SDKPlatform.getInstance().consumeOrder(orderId);
        // The order is marked consumed on the backend only after the game calls consumeOrder.
        waitFor(() -> backend.orders.get(orderId).optBoolean("consumed"));
    }

    @Test
    public void ownedPurchaseIsReplenishedBeforeTheNextPay() throws Exception {
        login();
        Iap.paid = true;
        pay("gold_6");
        // Paid, but the pay screen's answer never comes back (the game was closed).
        nextScreen(8889);
        // The pay screen is taken but never answered, so the paid purchase stays owned under this
        // order.
        String lostOrder = lastOrder();
        assertEquals(1, ownedPurchases().size());

        // The next pay is refused with false for its new order. The owned purchase is then
        // delivered as true under its old order id, reaches status 3 and stops being owned.
        List<String> results = pay("gold_30");
        waitAdvancing(() -> results.size() == 2);
        assertEquals("false:" + lastOrder(), results.get(0));
        assertEquals("true:" + lostOrder, results.get(1));
        assertEquals(3, backend.orders.get(lostOrder).getInt("status"));
        assertTrue(ownedPurchases().isEmpty());
    }

    @Test
    public void realNameTipRetriesSignInAndExits() {
        // The tip text comes from sdk params. Status 7021 in the sign-in result is the case the
        // test builds as unverified.
        GlobalData.getInstance().getSdkParams().put("HuaWeiUnRealNameTipText", "请先实名");
        Intent unverified = new Intent().putExtra(HuaweiIdAuthManager.EXTRA_STATUS_CODE, 7021);
        IntentForResult signIn = startMain();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, unverified);
        Dialog tip = tip();
        assertEquals("请先实名", text(tip, R.id.huawei_rn_tip_content));
        assertEquals(activity.getString(R.string.huawei_rn_tip_reverify), text(tip, R.id.back_verify));
        // Re-verify closes the tip and starts sign-in again on 8888, which is answered unverified
        // once more.
        tip.findViewById(R.id.back_verify).performClick();
        assertFalse(tip.isShowing());

        shadowOf(activity).receiveResult(nextScreen(8888).intent, Activity.RESULT_OK, unverified);
        tip = tip();
        View exit = tip.findViewById(R.id.exit_game);
        // The second tip shows the exit button, which the first tip did not need.
        assertEquals(View.VISIBLE, exit.getVisibility());
        SecurityManager previous = System.getSecurityManager();
        // This SecurityManager turns System.exit into a SecurityException so the test process
        // survives. checkPermission allows everything else, including restoring the previous
        // manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.performClick();
            fail("exit did not end the process");
        } catch (SecurityException expected) {
            // Reaching the catch proves exit was requested, and by then the activity is already
            // finishing.
            assertTrue(activity.isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void failedSignInShowsNetworkTipAndRetries() {
        startMain();
        // cancelled in HMS (7004)
        SDKPlatform.getInstance().onActivityResult(8888, Activity.RESULT_CANCELED, new Intent().putExtra(HuaweiIdAuthManager.EXTRA_STATUS_CODE, 7004));
        // A cancelled sign-in shows the network tip with the exit button gone. Retry starts
        // sign-in again, and the server login stays unsuccessful.
        Dialog tip = tip();
        assertEquals("网络不佳，请检查网络设置", text(tip, R.id.huawei_rn_tip_content));
        assertEquals(View.GONE, tip.findViewById(R.id.exit_game).getVisibility());
        tip.findViewById(R.id.back_verify).performClick();
        nextScreen(8888);
        assertFalse(SDKCenter.getInstance().isServerLoginSuccess());
    }

    /**
     * A pay whose screen answers with the result made for its order.
     */
    public String payAnswered(Function<String, Intent> answer) {
        // Waits for the pay screen, then answers it directly through SDKPlatform with the intent
        // built for the newest order id.
        List<String> results = pay("gold_6");
        nextScreen(8889);
        SDKPlatform.getInstance().onActivityResult(8889, Activity.RESULT_OK, answer.apply(lastOrder()));
        waitAdvancing(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void payResultsWithoutAVerifiedPurchaseReportFalse() throws Exception {
        login();
        // No result intent fails the pay.
        String result = payAnswered(order -> null);
        assertEquals("false:" + lastOrder(), result);
        // returnCode 60051 also fails the pay and shows the toast about an existing undelivered
        // item.
        result = payAnswered(order -> new Intent().putExtra("returnCode", 60051));
        assertEquals("false:" + lastOrder(), result);
        assertEquals("您已存在未发货商品，即将为您补发商品", ShadowToast.getTextOfLatestToast());

        // A purchase whose signature does not match its data is refused by the server's verify.
        result = payAnswered(order -> new Intent().putExtra("returnCode", 0).putExtra("inAppDataSignature", "forged")
                .putExtra("inAppPurchaseData", "{\"developerPayload\":\"" + order + "\",\"purchaseToken\":\"t1\"}"));
        // The forged signature fails the server's verify, so the pay reports false and the order
        // stays at status 0.
        assertEquals("false:" + lastOrder(), result);
        assertEquals(0, backend.orders.get(lastOrder()).getInt("status"));
    }

    @Test
    public void exitShowsTheExitAdThenTheDefaultExit() throws Exception {
        // The exit ad is switched on in the backend's remote config before start. Exit waits for
        // the ad SDK init, the ad's close button is tapped, and then the default press-again toast
        // follows.
        backend.data.getJSONObject("remoteConfig").getJSONObject("switch").put("exitAd", true);
        startMain();
        waitFor(SDKCenter.getInstance()::isInitAdSDK);
        SDKPlatform.getInstance().exit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdTest.tap(activity.getWindow().getDecorView(), "关闭"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.exit_press_again_tip), ShadowToast.getTextOfLatestToast());
    }
}
