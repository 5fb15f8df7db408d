/*
 * Gives the game one object for reaching the SDK. It forwards activity lifecycle events to loaded
 * plugins and then to registered IMainActivityListener objects, and hands payments, exit, reports,
 * ads and config queries to ChannelManager, ReportManager, AdManager and SDKCenter. initSDK must
 * run first, because it stores the activity that onResume and the default exit use. Ad calls are
 * posted to the main thread through SDKCenter before they read AdManager's current ad. Archive and
 * gift calls build requests from GlobalData user fields and send results back through the listener
 * classes, which reduce server outcomes to a flag and a JSONObject.
 */
package com.lt.sdk.basic;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.lt.sdk.basic.api.ApiHelper;
import com.lt.sdk.basic.api.ApiParams;
import com.lt.sdk.basic.api.ApiResponseDispatcher;
import com.lt.sdk.basic.api.EmptyResponseHandler;
import com.lt.sdk.basic.api.ExchangeGiftResponseHandler;
import com.lt.sdk.basic.api.GetArchiveResponseHandler;
import com.lt.sdk.basic.api.HttpClient;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.GUtils;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.common.utils.SignUtils;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.AdSwitchCtrl;
import com.lt.sdk.basic.listener.ICompleteBJCallback;
import com.lt.sdk.basic.listener.ICompleteCallback;
import com.lt.sdk.basic.listener.ICompleteJACallback;
import com.lt.sdk.basic.listener.ICompleteJCallback;
import com.lt.sdk.basic.listener.activity.IMainActivityListener;
import com.lt.sdk.basic.listener.ad.IAdHideCallback;
import com.lt.sdk.basic.listener.channel.IPayCompleteCallback;
import com.lt.sdk.basic.model.ad.AdMsgEnum;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.model.server.ServerLoginResultEntity;
import com.lt.sdk.basic.plugs.IPlugin;
import com.lt.sdk.basic.plugs.PluginHolder;
import com.lt.sdk.basic.plugs.PluginManager;
import com.lt.sdk.basic.plugs.ad.AdManager;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.basic.plugs.report.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDKPlatform 负责 Android 端的公共接口分发，同时承接一批 MainActivity 常用入口。
 */
public class SDKPlatform {

    /**
     * The activity given to the first initSDK call; it stays null until then, so onResume skips
     * the virtual-key step and the default exit receives it as it is.
     */
    public Activity mainActivity;

    /**
     * Notified at the end of each lifecycle forward, in list order; nothing in this class adds to
     * it, so callers fill it directly.
     */
    public final ArrayList<IMainActivityListener> mainActivityListeners = new ArrayList<>();

    /**
     * Set before any other work in initSDK, so a second call, even with another activity, returns
     * at once and keeps the first activity.
     */
    public boolean initialized = false;

    public static SDKPlatform instance;

    /**
     * Created lazily on the first call, with no locking.
     */
    public static SDKPlatform getInstance() {
        if (instance == null) instance = new SDKPlatform();
        return instance;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void initSDK(Activity activity) {
        if (initialized) return;
        initialized = true;
        mainActivity = activity;
        Log.d("LTSDK-SDKPlatform", "initSDK version:5.0.1");

        Log.d("LTSDK-SDKPlatform", "渠道标识:" + GlobalData.getInstance().getChannelId());
        Log.d("LTSDK-SDKPlatform", "渠道名:" + GlobalData.getInstance().getChannelName());
        Log.d("LTSDK-SDKPlatform", "渠道号:" + GlobalData.getInstance().getPlatformChannelId());
        Log.d("LTSDK-SDKPlatform", "版本号:" + GlobalData.getInstance().getVersionCode());
        Log.d("LTSDK-SDKPlatform", "版本名:" + GlobalData.getInstance().getVersionName());
        // The actual start-up is left to SDKCenter and runs once, behind the initialized guard
        // above.
        SDKCenter.getInstance().initSDK(activity);
    }

    public void onCreate() {
        Log.d("LTSDK-SDKPlatform", "activity onCreate");
        // onCreate and onStart only make sure plugins are loaded; the event itself goes to
        // mainActivityListeners, not to plugins.
        PluginManager.getInstance().ensureLoaded();
        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onCreate();
        }
    }

    public void onUserLeaveHint() {
        Log.d("LTSDK-SDKPlatform", "onUserLeaveHint");

    }

    public void onStart() {
        Log.d("LTSDK-SDKPlatform", "activity onStart");
        PluginManager.getInstance().ensureLoaded();
        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onStart();
        }
    }

    public void onResume() {
        Log.d("LTSDK-SDKPlatform", "activity onResume");
        if (mainActivity != null) {
            // Runs only once initSDK has stored an activity.
            GUtils.setHideVirtualKey(mainActivity.getWindow());
        }
        PluginManager pluginManager = PluginManager.getInstance();
        // While plugins are not loaded, the resume is not delivered to them but recorded in
        // pendingResume on PluginManager; holders whose plugin is null are skipped.
        if (!pluginManager.loaded) {
            pluginManager.pendingResume = true;
        } else {
            for (PluginHolder holder : pluginManager.plugins) {
                IPlugin plugin = holder.plugin;
                if (plugin == null) {
                    continue;
                }
                plugin.onResume();
            }
        }
        // SDKCenter hears of a resume after the plugins and before the listeners, while onPause
        // tells SDKCenter first.
        SDKCenter.getInstance().onMainActivityResume();
        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onResume();
        }
    }

    public void onPause() {
        Log.d("LTSDK-SDKPlatform", "activity onPause");
        SDKCenter.getInstance().onMainActivityPause();
        PluginManager pluginManager = PluginManager.getInstance();
        // Before plugins load, a pause clears both pending flags, so no earlier start or resume
        // stays recorded.
        if (!pluginManager.loaded) {
            pluginManager.pendingStart = false;
            pluginManager.pendingResume = false;
        } else {
            for (PluginHolder holder : pluginManager.plugins) {
                IPlugin plugin = holder.plugin;
                if (plugin == null) {
                    continue;
                }
                plugin.onPause();
            }
        }
        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onPause();
        }
    }

    public void onStop() {
        Log.d("LTSDK-SDKPlatform", "activity onStop");
        PluginManager pluginManager = PluginManager.getInstance();
        // Same clearing of the pending flags as in onPause.
        if (!pluginManager.loaded) {
            pluginManager.pendingStart = false;
            pluginManager.pendingResume = false;
        } else {
            for (PluginHolder holder : pluginManager.plugins) {
                IPlugin plugin = holder.plugin;
                if (plugin == null) {
                    continue;
                }
                plugin.onStop();
            }
        }
        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onStop();
        }

    }

    public void onDestroy() {
        Log.d("LTSDK-SDKPlatform", "activity onDestroy");
        PluginManager pluginManager = PluginManager.getInstance();
        // Destroy, restart and activity results reach plugins only once they are loaded, and
        // nothing is recorded for them before that.
        if (pluginManager.loaded) {
            for (PluginHolder holder : pluginManager.plugins) {
                IPlugin plugin = holder.plugin;
                if (plugin == null) {
                    continue;
                }
                plugin.onDestroy();
            }
        }

        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onDestroy();
        }
    }

    public void onRestart() {
        Log.d("LTSDK-SDKPlatform", "activity onRestart");
        PluginManager pluginManager = PluginManager.getInstance();
        if (pluginManager.loaded) {
            for (PluginHolder holder : pluginManager.plugins) {
                IPlugin plugin = holder.plugin;
                if (plugin == null) {
                    continue;
                }
                plugin.onRestart();
            }
        }

        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onRestart();
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("LTSDK-SDKPlatform", "activity onActivityResult");
        PluginManager pluginManager = PluginManager.getInstance();
        if (pluginManager.loaded) {
            // Every loaded plugin and then every listener gets the result whatever its
            // requestCode, and none of them can stop it from reaching the rest.
            for (PluginHolder holder : pluginManager.plugins) {
                IPlugin plugin = holder.plugin;
                if (plugin == null) {
                    continue;
                }
                plugin.onActivityResult(requestCode, resultCode, data);
            }
        }
        for (IMainActivityListener listener : mainActivityListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK starts the exit flow and is reported as handled; other keys are not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return false;
    }

    public void addServerLoginSuccessCallback(ICompleteCallback callback) {
        Log.d("LTSDK-SDKPlatform", "addServerLoginSuccessCallback");
        // A null callback is logged and dropped instead of being stored in SDKCenter.
        if (callback == null) {
            Log.e("LTSDK-SDKPlatform", "addServerLoginSuccessCallback 请勿设置空回调");
            return;
        }
        SDKCenter.getInstance().addServerLoginSuccessCallback(callback);
    }

    public ServerLoginResultEntity getServerLoginInfo() {
        // Comes straight from SDKCenter, with no login check made here.
        return SDKCenter.getInstance().getServerLoginSuccessEntity();
    }


    public void addReqAdParamsSuccessCallback(ICompleteCallback callback) {
        Log.d("LTSDK-SDKPlatform", "addReqAdParamsSuccessCallback");
        // Same null rejection as in addServerLoginSuccessCallback.
        if (callback == null) {
            Log.e("LTSDK-SDKPlatform", "addReqAdParamsSuccessCallback 请勿设置空回调");
            return;
        }
        SDKCenter.getInstance().addReqAdParamsSuccessCallback(callback);
    }


    public JSONObject getAllRemoteConfig() {
        Log.d("LTSDK-SDKPlatform", "getAllRemoteConfig");
        return SDKCenter.getInstance().getAdJson();
    }


    public void pay(String orderInfo, IPayCompleteCallback callback) {
    }


    public void pay(PayParamsEntity payParams, IPayCompleteCallback callback) {
        Log.d("LTSDK-SDKPlatform", "pay");
        // Payment runs wholly in the channel layer, and the callback is handed to ChannelManager
        // unchanged.
        ChannelManager.getInstance().pay(payParams, callback);
    }

    public void consumeOrder(String orderId) {
        Log.d("LTSDK-SDKPlatform", "consumeOrder");
        ChannelManager.getInstance().consumeOrder(orderId);
    }


    public void exit() {
        Log.d("LTSDK-SDKPlatform", "exit");
        // Exit takes the first option that applies: the channel's own exit if it supports a method
        // named "exit", else SDKCenter's exit ad, else the default exit run on the main thread
        // with mainActivity.
        if (ChannelManager.getInstance().isSupportMethod("exit")) {
            ChannelManager.getInstance().exit();
        } else {
            if (SDKCenter.getInstance().isSupportExitAd()) {
                SDKCenter.getInstance().showExitAd();
            } else {
                runOnMainThread(() -> {
                    SDKTools.handleDefaultExit(mainActivity);
                });
            }
        }
    }


    public boolean isNetworkAvailable(Activity activity) {
        Log.d("LTSDK-SDKPlatform", "isNetworkAvailable");
        return SDKTools.isNetworkAvailable(activity);
    }


    public void reportEvent(int type, String eventName, JSONObject data) {
        Log.d("LTSDK-SDKPlatform", "reportEvent");
        ReportManager.getInstance().reportEvent(type, eventName, data);
    }


    public void reportEvent(int type, String eventName, Map<String, Object> data) {
        Log.d("LTSDK-SDKPlatform", "reportEvent");
        ReportManager.getInstance().reportEvent(type, eventName, data);
    }

    public void setUserProperty(JSONObject data) {
        Log.d("LTSDK-SDKPlatform", "setUserProperty");
        ReportManager.getInstance().setUserProperty(data);
    }

    public void setUserProperty(Map<String, Object> data) {
        Log.d("LTSDK-SDKPlatform", "setUserProperty");
        ReportManager.getInstance().setUserProperty(data);
    }

    public void showBanner() {
        Log.d("LTSDK-SDKPlatform", "showBanner");
        // showBannerNow reads AdManager's ad only when the posted task runs, so an ad set between
        // this call and then is still used.
        runOnMainThread(SDKPlatform::showBannerNow);
    }

    public static void showBannerNow() {
        var ad = AdManager.getInstance().ad;
        // With no ad implementation set, the call ends silently and no error is reported.
        if (ad == null) return;
        ad.showBanner();
    }

    public void hideBanner() {
        Log.d("LTSDK-SDKPlatform", "hideBanner");
        runOnMainThread(SDKPlatform::hideBannerNow);
    }

    public static void hideBannerNow() {
        var ad = AdManager.getInstance().ad;
        if (ad == null) return;
        ad.hideBanner();
    }

    public void showInters() {
        Log.d("LTSDK-SDKPlatform", "showInters");
        runOnMainThread(SDKPlatform::showInterstitialNow);
    }

    public static void showInterstitialNow() {
        var ad = AdManager.getInstance().ad;
        if (ad == null) return;
        // A null callback is passed, so no close or failure result comes back to the caller.
        ad.showInters(null);
    }

    public void showInters(IAdHideCallback hideCallback) {
        Log.d("LTSDK-SDKPlatform", "showInters");
        runOnMainThread(() -> showInterstitialWithCallback(hideCallback));
    }

    public static void showInterstitialWithCallback(IAdHideCallback hideCallback) {
        var ad = AdManager.getInstance().ad;
        // With no ad implementation, a given callback gets false plus the UN_INIT message, where
        // showInterstitialNow returns silently.
        if (ad == null) {
            if (hideCallback != null) {
                hideCallback.onResult(false, AdMsgEnum.UN_INIT.getValue());
            }
            return;
        }
        ad.showInters(hideCallback);
    }

    public void showVideo(IAdHideCallback hideCallback) {
        Log.d("LTSDK-SDKPlatform", "showVideo");
        // A video needs a callback; without one the call is logged and nothing is shown.
        if (hideCallback == null) {
            Log.e("LTSDK-SDKPlatform", AdMsgEnum.UN_VIDEO_CALLBACK.getValue());
            return;
        }
        runOnMainThread(() -> showVideoNow(hideCallback));
    }

    /**
     * showVideo分发实现，由具体的广告实现
     */
    public static void showVideoNow(IAdHideCallback hideCallback) {
        // hideCallback must be non-null here, because it is called directly when no ad is set;
        // showVideo checks this before posting.
        var ad = AdManager.getInstance().ad;
        if (ad == null) {
            hideCallback.onResult(false, AdMsgEnum.UN_INIT.getValue());
            return;
        }
        ad.showVideo(hideCallback);
    }

    public void invokeMethod(String name) {
        Log.d("LTSDK-SDKPlatform", "invokeMethod " + name);
        // Names that the channel reports as supported are run by ChannelManager, and the call ends
        // there.
        if (ChannelManager.getInstance().isSupportMethod(name)) {
            ChannelManager.getInstance().invokeMethod(name);
            return;
        }
        AdManager.getInstance();
    }

    public boolean isCustomizeSwitch1() {
        return AdSwitchCtrl.getInstance().isCustomSwitch();
    }


    public int getChannelId() {
        Log.d("LTSDK-SDKPlatform", "getChannelId");
        String cid = GlobalData.getInstance().getChannelId();
        try {
            // A null or non-numeric channel id falls back to 1000: "2001" returns 2001, and "abc"
            // returns 1000.
            return Integer.parseInt(cid);
        } catch (NumberFormatException e) {
            return 1000;
        }
    }

    public void gotoOppoGameCenter() {
        // Calls the channel method "jumpLeisureSubject" directly, without the isSupportMethod
        // check that invokeMethod makes.
        ChannelManager.getInstance().invokeMethod("jumpLeisureSubject");
    }

    public void runOnMainThread(Runnable r) {
        // Every main-thread hop in this class goes through SDKCenter's runOnMainThread.
        SDKCenter.getInstance().runOnMainThread(r);
    }

    //region archive

    public void clearArchive() {
    }

    /**
     * Uploads archiveData with its version for the logged-in user; without a finished server
     * login, the callback gets (false, null) at once and no request is sent.
     */
    public void setArchive(String archiveData, long version, ICompleteBJCallback callback) {
        Log.d("LTSDK-SDKPlatform", "setArchive");

        var listener = new ArchiveSetListener(callback);

        if (!SDKCenter.getInstance().isServerLoginSuccess()) {
            Log.e("登录未完成，需要登录成功后才可调用存档接口");
            listener.onError("sdk is not login");
            return;
        }

        // uid is the SDK user id and playerId the channel user id; both go into the query string
        // and into the signature.
        String uid = GlobalData.getInstance().getUserId();
        String playerId = GlobalData.getInstance().getChannelUserId();

        // body: {"archive":"...","version":N}
        JSONObject bodyObj = new JSONObject();
        try {
            bodyObj.put("archive", archiveData);
            bodyObj.put("version", version);
        } catch (JSONException e) {
            Log.e("archive or version is error, archive:" + archiveData + ";version:" + version);
            Log.e("e:" + e.getMessage());
            listener.onError("set archive response parse failed");
            throw new RuntimeException(e);
        }

        // 拼接 query params + 签名
        String path = "/inner/user/archive/upload?uid=" + uid + "&playerId=" + playerId;
        String body = bodyObj.toString();

        EmptyResponseHandler responseHandler = new EmptyResponseHandler(listener);

        String channelId = GlobalData.getInstance().getPlatformChannelId();
        // Seconds, not milliseconds: a clock of 12345678 ms gives "12345".
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String appId = GlobalData.getInstance().getAppId();
        // The signature covers appID, channelID, uid, playerId and timestamp, keyed with the app
        // key, and the JSON body is not part of it.
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("appID", appId);
        signParams.put("channelID", channelId);
        signParams.put("uid", uid);
        signParams.put("playerId", playerId);
        signParams.put("timestamp", timestamp);
        String sign = SignUtils.generateSign(signParams, GlobalData.getInstance().getAppKey());
        // path already carries "?uid=...&playerId=...", so the other parameters are appended with
        // "&", giving the resolved path plus "&appID=A&channelID=C&timestamp=12345&sign=S".
        String requestUrl = ApiHelper.resolveUrl(path) + "&appID=" + appId + "&channelID=" + channelId + "&timestamp=" + timestamp + "&sign=" + sign;

        // Creates the shared HttpClient on first use. The lock and second null check stop two
        // threads from each creating one.
        if (HttpClient.instance == null) {
            synchronized (HttpClient.class) {
                if (HttpClient.instance == null) {
                    HttpClient.instance = new HttpClient();
                }
            }
        }
        // The reply goes to EmptyResponseHandler, wrapped in ApiResponseDispatcher, which was
        // built around the ArchiveSetListener.
        HttpClient.instance.post(requestUrl, body, new ApiResponseDispatcher(responseHandler));
    }

    public void getArchive(ICompleteBJCallback callback) {
        Log.d("LTSDK-SDKPlatform", "getArchive");

        var listener = new ArchiveGetListener(callback);

        // Same login precondition as setArchive, with (false, null) given to the callback when it
        // fails.
        if (!SDKCenter.getInstance().isServerLoginSuccess()) {
            Log.e("登录未完成，需要登录成功后才可调用读档接口");
            listener.onError("sdk is not login");
            return;
        }

        ApiParams params = new ApiParams();
        params.addParam("uid", GlobalData.getInstance().getUserId());
        params.addParam("playerId", GlobalData.getInstance().getChannelUserId());

        // Unlike setArchive, building the query is left to ApiHelper.sendRequest, and
        // GetArchiveResponseHandler wraps the listener.
        ApiHelper.sendRequest(
                "/inner/user/archive/fetch",
                params,
                new GetArchiveResponseHandler(listener)
        );
    }

    //endregion

// ========== Referral & Gift ==========

    public void exchangeGift(String cdkey, ICompleteJCallback apiCallback) {
        Log.d("LTSDK-SDKPlatform", "exchangeGift");
        // Without a callback nothing is sent, and no server-login check is made here, unlike the
        // archive calls.
        if (apiCallback == null) {
            Log.e("未设置兑换礼包回调");
            return;
        }

        var listener = new GiftExchangeListener(apiCallback);

        ApiParams params = new ApiParams();
        params.addParam("uid", GlobalData.getInstance().getUserId());
        // platform is always "ANDROID", and cdKey is sent as the caller gave it.
        params.addParam("platform", "ANDROID");
        params.addParam("cdKey", cdkey);

        ApiHelper.sendRequest(
            "/inner/user/online/get_gift_cdkey",
            params,
            new ExchangeGiftResponseHandler(listener)
        );
    }

    public void addRedeemListener(ICompleteJACallback listener) {
        Log.d("LTSDK-SDKPlatform", "addRedeemListener");
        // listener is passed on without the null check the other add methods apply.
        SDKCenter.getInstance().addRedeemListener(listener);
    }
}
