/*
 * Central singleton that ties together startup, login, payment and ad state. initSDK stores the
 * main Activity, starts the channel and report plugins, requests remote config if it has not
 * arrived, and requests the privacy-float config. onAdParamsResult hands each config section to
 * its control class and then releases waiting callbacks. A successful channel login is forwarded
 * as a server login, whose result sets user ids in GlobalData. Ad plugins report show, hide,
 * click, revenue and event notices here, which update timing fields and fan out to listeners; each
 * list is copied before iteration.
 */
package com.lt.sdk.basic.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lt.sdk.basic.api.AdConfigResponseHandler;
import com.lt.sdk.basic.api.ApiHelper;
import com.lt.sdk.basic.api.ApiParams;
import com.lt.sdk.basic.api.PrivacyFloatConfigHandler;
import com.lt.sdk.basic.api.ServerLoginResponseHandler;
import com.lt.sdk.basic.app.ApplicationHolder;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.DeviceUuid;
import com.lt.sdk.basic.common.utils.DialogUtils;
import com.lt.sdk.basic.common.utils.SDKDateUtils;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.control.ctrl.AasCtrl;
import com.lt.sdk.basic.control.ctrl.AdSwitchCtrl;
import com.lt.sdk.basic.control.ctrl.BannerCtrl;
import com.lt.sdk.basic.control.ctrl.IntersMoreCtrl;
import com.lt.sdk.basic.control.ctrl.ScCtrl;
import com.lt.sdk.basic.control.ctrl.SpecialCtrl;
import com.lt.sdk.basic.control.ctrl.ThCtrl;
import com.lt.sdk.basic.control.ctrl.VirtualControlConfig;
import com.lt.sdk.basic.floating.privacy.FloatingState;
import com.lt.sdk.basic.floating.privacy.PrivacyConfigCallback;
import com.lt.sdk.basic.listener.ICompleteBCallback;
import com.lt.sdk.basic.listener.ICompleteCallback;
import com.lt.sdk.basic.listener.ICompleteJACallback;
import com.lt.sdk.basic.listener.activity.IActivityListener;
import com.lt.sdk.basic.listener.ad.IAdClickListener;
import com.lt.sdk.basic.listener.ad.IAdEventListener;
import com.lt.sdk.basic.listener.ad.IAdHideListener;
import com.lt.sdk.basic.listener.ad.IAdRevenueListener;
import com.lt.sdk.basic.listener.ad.IAdShowListener;
import com.lt.sdk.basic.listener.channel.IPayCompleteCallback;
import com.lt.sdk.basic.model.ad.AdEventActionEnum;
import com.lt.sdk.basic.model.ad.AdEventParamsEntity;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdParamsEntity;
import com.lt.sdk.basic.model.ad.AdShowSourceEnum;
import com.lt.sdk.basic.model.ad.AdTypeEnum;
import com.lt.sdk.basic.model.server.ServerLoginResultEntity;
import com.lt.sdk.basic.plugs.ad.AdHandler;
import com.lt.sdk.basic.plugs.ad.AdManager;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.basic.plugs.report.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK 中枢：启动时请求远程配置（广告参数），渠道登录后做服务器登录，保存主Activity与当前Activity，
 * 分发支付结果，并持有广告位的开关、展示来源、展示时间与各类广告监听。
 */
public class SDKCenter {
    /**
     * Paths are resolved by ApiHelper; each one is requested by a single method below.
     */
    public static final String PATH_REMOTE_CONFIG = "/inner/app/remote_config";
    public static final String PATH_SERVER_LOGIN = "/inner/user/login";
    public static final String PATH_PRIVACY_FLOAT = "/inner/app/privacy_float";

    /**
     * STOP has no case in sendActivityPhases and falls to default.
     */
    public enum ActivityPhasesEnum {
        CREATE, START, RESUME, PAUSE, STOP, DESTROY
    }

    public static SDKCenter instance;

    /**
     * Carries every main-thread hop, including runOnMainThread and showExitAd.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by initSDK; used as the fallback when the current Activity is gone or finishing.
     */
    public Activity mainActivity;
    /**
     * Tracks the latest created, started or resumed Activity and is cleared only when that same
     * Activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * Once set by markDeveloperOrAdb, it is not cleared anywhere in this class.
     */
    public boolean developerOrAdb = false;

    // 远程配置
    public JSONObject adJson;
    /**
     * Set true only after a non-null config is applied; a failed request leaves it false, so
     * initSDK asks again.
     */
    public boolean getAdParams = false;
    /**
     * Callbacks are not removed after firing, so they run again if a later config is applied.
     */
    public final ArrayList<ICompleteCallback> reqAdParamsSuccessCallbacks = new ArrayList<>();
    public boolean initAdSDK = false;
    public final ArrayList<ICompleteCallback> adSDKInitListeners = new ArrayList<>();

    // 服务器登录
    public ServerLoginResultEntity serverLoginSuccessEntity;
    public final ArrayList<ICompleteCallback> serverLoginSuccessCallbacks = new ArrayList<>();

    // 支付
    public IPayCompleteCallback payCallback;
    public final ArrayList<ICompleteJACallback> redeemListeners = new ArrayList<>();
    /**
     * Remembers every lost order id announced in this process, so repeated server reports of one
     * order notify only once.
     */
    public final HashSet<String> announcedLostOrderIds = new HashSet<>();

    // Activity 生命周期
    public final ArrayList<IActivityListener> activityResumeListeners = new ArrayList<>();
    public final ArrayList<IActivityListener> activityPauseListeners = new ArrayList<>();

    // 广告
    public List<AdHandler> allAdHandlers = new ArrayList<>();
    /**
     * Per-slot override of the show source, read through getPendingAdShowSource and cleared by
     * resetAdShowSource.
     */
    public final HashMap<AdInstTypeEnum, AdShowSourceEnum> adShowSources = new HashMap<>();
    public final HashMap<AdInstTypeEnum, Boolean> adBanSc = new HashMap<>();
    public final HashMap<AdInstTypeEnum, Boolean> adBanIc = new HashMap<>();
    /**
     * Time in ms of the last successful show for each slot; an absent slot reads as 0.
     */
    public final HashMap<AdInstTypeEnum, Long> adLastShowTimes = new HashMap<>();
    public long bannerCloseTime = 0;
    /**
     * Set only by shows whose params type is INTERS; while it is 0 the interval limit does not
     * apply.
     */
    public long lastIntersShowTime = 0;
    public final ArrayList<IAdShowListener> adShowListeners = new ArrayList<>();
    public final ArrayList<IAdHideListener> adHideListeners = new ArrayList<>();
    public final ArrayList<IAdClickListener> adClickListeners = new ArrayList<>();
    public final ArrayList<IAdRevenueListener> adRevenueListeners = new ArrayList<>();
    public final ArrayList<IAdEventListener> adEventListeners = new ArrayList<>();

    // 上报插件（Gravity）告知的状态
    public boolean existGravity = false;
    public boolean attributeReplaceProxy = false;
    public boolean buyFlowUser = false;
    public boolean gravityInitComplete = false;
    public String oaid = "";

    public static SDKCenter getInstance() {
        if (instance == null) {
            instance = new SDKCenter();
        }
        return instance;
    }

    //region 线程

    /**
     * 总是投递到主线程消息队列，即使当前已在主线程
     */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        // The delay counts from now in ms, and the runnable runs on the main thread.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    //endregion

    //region 初始化与 Activity

    /**
     * 游戏 initSDK：初始化渠道（渠道随后登录）与上报插件，补请求启动时未拿到的远程配置，并请求隐私悬浮球配置
     */
    public void initSDK(Activity activity) {
        // Replaces any earlier main Activity; currentActivity is seeded only if no lifecycle phase
        // has set it yet.
        mainActivity = activity;
        if (currentActivity == null) {
            currentActivity = activity;
        }
        ChannelManager.getInstance().doInit(activity);
        ReportManager.getInstance().doInit(activity);
        // If launch already got the config, no second request is sent; otherwise one starts with
        // no caller callback.
        if (!getAdParams) {
            reqAdParams(null);
        }
        // FloatingState is shared; it is created here if nothing else has made it, so the privacy
        // callback always has a target.
        if (FloatingState.instance == null) {
            FloatingState.instance = new FloatingState();
        }
        ApiHelper.sendRequest(PATH_PRIVACY_FLOAT, new ApiParams(), new PrivacyFloatConfigHandler(new PrivacyConfigCallback(FloatingState.instance)));
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void sendActivityPhases(ActivityPhasesEnum phase, Activity activity) {
        // CREATE and START only record the Activity; RESUME records it first and then notifies, so
        // listeners see it as current.
        switch (phase) {
            case CREATE:
            case START:
                currentActivity = activity;
                break;
            case RESUME:
                currentActivity = activity;
                // Iterating a copy lets a listener register others without a
                // ConcurrentModificationException; listeners added now run on the next resume.
                for (IActivityListener listener : new ArrayList<>(activityResumeListeners)) {
                    listener.onActivity(activity);
                }
                break;
            case PAUSE:
                for (IActivityListener listener : new ArrayList<>(activityPauseListeners)) {
                    listener.onActivity(activity);
                }
                break;
            case DESTROY:
                // Only the current Activity clears the pointer; destroying a background Activity
                // leaves it as it is.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
                break;
            default:
                break;
        }
    }

    public void addActivityResumeListener(IActivityListener listener) {
        activityResumeListeners.add(listener);
    }

    public void addActivityPauseListener(IActivityListener listener) {
        activityPauseListeners.add(listener);
    }

    public void onMainActivityResume() {
        Log.d("main activity resume");
    }

    public void onMainActivityPause() {
        Log.d("main activity pause");
    }

    /**
     * 记下今天第一次进入游戏的时间，游戏时长从这里算起
     */
    public void cacheGameHours(Context context) {
        // The call stores now as today's start on the first call of a day; later calls only read
        // it.
        Log.d("into app today at:" + SDKDateUtils.getInstance().getTheDayIntoAppTimestamp());
    }

    /**
     * 开发者选项或 USB 调试打开过的设备：不做强制弹出等操作
     */
    public void markDeveloperOrAdb() {
        developerOrAdb = true;
    }

    public boolean isImputeBanOperate() {
        return developerOrAdb;
    }

    public void sendGameExit() {
        // Elapsed ms since today's first entry: 1000000 - 400000 = 600000 ms. If nothing is stored
        // for today, this call records now and logs about 0.
        Log.d("game exit, played ms today:" + (System.currentTimeMillis() - SDKDateUtils.getInstance().getTheDayIntoAppTimestamp()));
    }

    /**
     * Android id，设备没有时用本地生成并保存的设备id
     */
    public String getAndroidId() {
        Context context = ApplicationHolder.getCurrApplication();
        String androidId = SDKTools.getAndroidId(context);
        // Empty covers both a missing id and the null that SDKTools turns into an empty string.
        return TextUtils.isEmpty(androidId) ? DeviceUuid.getDeviceUuid(context) : androidId;
    }

    //endregion

    //region 远程配置

    /**
     * 启动页请求远程配置；已拿到时直接回调成功
     */
    public void reqAdParamsOnLaunch(Activity activity, ICompleteBCallback callback) {
        // Already loaded: replies true right away and sends nothing.
        if (getAdParams) {
            callback.onResult(true);
            return;
        }
        reqAdParams(callback);
    }

    public final void reqAdParams(ICompleteBCallback callback) {
        ApiParams params = new ApiParams().addParam("deviceID", getAndroidId());
        // callback may be null, as it is from initSDK; it is only wrapped here, not called.
        ApiHelper.sendRequest(PATH_REMOTE_CONFIG, params, new AdConfigResponseHandler(new SDKCenterAdListener(callback)));
    }

    /**
     * 远程配置生效：各控制类取各自的部分，然后通知等待配置的回调。data 为空表示请求失败。
     */
    public void onAdParamsResult(JSONObject data) {
        // A null result leaves earlier state untouched, so getAdParams stays false and waiting
        // callbacks are not released.
        if (data == null) {
            Log.e("remote config request failed");
            return;
        }
        // adJson is replaced before the control classes run, so the getters in this class read the
        // new data at once.
        adJson = data;
        // A missing section makes optJSONObject or optJSONArray return null, and that null is what
        // the control class receives.
        AdSwitchCtrl.getInstance().initCtrl(data.optJSONObject("switch"));
        BannerCtrl.getInstance().initCtrl(data.optJSONObject("banner"));
        AasCtrl.getInstance().initCtrl(data.optJSONArray("aas"));
        // intersMore and virtual are applied only when present, so a missing section keeps
        // whatever those controls already hold.
        if (data.optJSONObject("intersMore") != null) {
            IntersMoreCtrl.getInstance().initCtrl(data.optJSONObject("intersMore"));
        }
        ScCtrl.getInstance().initCtrl(data.optJSONArray("sc"));
        ThCtrl.getInstance().initCtrl(data.optJSONArray("th"));
        SpecialCtrl.getInstance().initCtrl(data.optJSONArray("special"));
        if (data.optJSONObject("virtual") != null) {
            if (VirtualControlConfig.instance == null) {
                VirtualControlConfig.instance = new VirtualControlConfig();
            }
            VirtualControlConfig.instance.loadConfig(data.optJSONObject("virtual"));
        }
        // The flag flips after every section is applied, so callbacks see a fully loaded config.
        getAdParams = true;
        for (ICompleteCallback callback : new ArrayList<>(reqAdParamsSuccessCallbacks)) {
            callback.onComplete();
        }
    }

    /**
     * 配置已到时立即回调，否则在配置到达时回调
     */
    public void addReqAdParamsSuccessCallback(ICompleteCallback callback) {
        // Added before the check, so a callback registered after the config fires now and again on
        // any later config.
        reqAdParamsSuccessCallbacks.add(callback);
        if (getAdParams) {
            callback.onComplete();
        }
    }

    public boolean isGetAdParams() {
        return getAdParams;
    }

    public JSONObject getAdJson() {
        return adJson;
    }

    //endregion

    //region 登录

    /**
     * 渠道登录成功后，用渠道返回的登录数据做服务器登录
     */
    public void onChannelLoginResult(boolean success, JSONObject data) {
        Log.d("channel login result:" + success + " " + data);
        // A failed login or one without data stops here, and no server request is made.
        if (!success || data == null) {
            return;
        }
        ApiParams params = new ApiParams();
        // Every login field becomes a string param: {"token":"ab","ts":12} passes token "ab" and
        // ts "12".
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.addParam(key, data.optString(key));
        }
        ApiHelper.sendRequest(PATH_SERVER_LOGIN, params, new ServerLoginResponseHandler(new ServerLoginListener()));
    }

    public void onServerLoginSuccess(ServerLoginResultEntity entity) {
        Log.d("server login success:" + entity);
        serverLoginSuccessEntity = entity;
        // User ids are written before callbacks run, so callbacks and later signed requests see
        // the logged-in uid.
        GlobalData.getInstance().userId = entity.uid;
        GlobalData.getInstance().channelUserId = entity.playerId;
        for (ICompleteCallback callback : new ArrayList<>(serverLoginSuccessCallbacks)) {
            callback.onComplete();
        }
        // The replenish check starts only after the login callbacks have run.
        ChannelManager.getInstance().startReplenishCheck();
    }

    /**
     * 已登录时立即回调，否则在服务器登录成功时回调
     */
    public void addServerLoginSuccessCallback(ICompleteCallback callback) {
        // Added before the check, so a late registration fires at once and stays in the list.
        serverLoginSuccessCallbacks.add(callback);
        if (isServerLoginSuccess()) {
            callback.onComplete();
        }
    }

    public boolean isServerLoginSuccess() {
        return serverLoginSuccessEntity != null;
    }

    public ServerLoginResultEntity getServerLoginSuccessEntity() {
        return serverLoginSuccessEntity;
    }

    //endregion

    //region 支付

    public void setPayCallback(IPayCompleteCallback callback) {
        payCallback = callback;
    }

    public void clearPayCallback() {
        payCallback = null;
    }

    /**
     * 渠道是否提供支付
     */
    public boolean isExistPay() {
        // Asks the channel plugin by the method name "pay".
        return ChannelManager.getInstance().isSupportMethod("pay");
    }

    public void notifyPayResult(boolean success, String productId, String orderId, boolean isRedeem) {
        Log.d("pay result:" + success + " productId:" + productId + " orderId:" + orderId);
        // Without a registered callback the result is only logged; the callback stays set until
        // clearPayCallback.
        if (payCallback != null) {
            payCallback.onResult(success, productId, orderId);
        }
    }

    public void addRedeemListener(ICompleteJACallback listener) {
        redeemListeners.add(listener);
    }

    /**
     * 服务器查到已支付未消耗的订单：第一次见到的订单交给补单监听，并提示玩家点击商品领取（下次支付结果时补发）
     */
    public void onLostOrders(JSONArray orders) {
        ChannelManager manager = ChannelManager.getInstance();
        JSONArray newOrders = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.optJSONObject(i);
            // Takes orderId, then orderID as fallback; a non-object element gives an empty id and
            // is skipped.
            String orderId = order == null ? "" : order.optString("orderId", order.optString("orderID"));
            // add comes last, so only orders that are not consumed and not already notified get
            // recorded; it returns false for a repeat, which filters out orders announced before.
            if (!TextUtils.isEmpty(orderId) && !manager.consumedOrderIds.contains(orderId)
                    && !manager.notifiedOrderIds.contains(orderId) && announcedLostOrderIds.add(orderId)) {
                newOrders.put(order);
            }
        }
        // Nothing new: no listener call and no dialog.
        if (newOrders.length() == 0) {
            return;
        }
        for (ICompleteJACallback listener : new ArrayList<>(redeemListeners)) {
            listener.onResult(newOrders);
        }
        // Prefers the current Activity while it is alive, else the main one; if neither is usable,
        // no dialog is shown.
        Activity activity = currentActivity != null && !currentActivity.isFinishing() ? currentActivity : mainActivity;
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.showRedeemDialog(activity);
        }
    }

    //endregion

    //region 退出

    public boolean isSupportExitAd() {
        // Needs both the exit switch from remote config and a loaded ad object.
        return AdSwitchCtrl.getInstance().exitAdSwitch && AdManager.getInstance().ad != null;
    }

    /**
     * 展示一个插屏，关闭（或展示失败）后走默认退出
     */
    public void showExitAd() {
        // Whatever result the ad callback reports, it goes to handleDefaultExit with the main
        // Activity.
        runOnMainThread(() -> AdManager.getInstance().ad.showInters((success, msg) -> SDKTools.handleDefaultExit(mainActivity)));
    }

    //endregion

    //region 广告

    public void setAllAdHandler(List<AdHandler> handlers) {
        // Replaces the whole list; lookups below scan it in this order.
        allAdHandlers = handlers;
    }

    public AdHandler getAdHandlerByInstType(AdInstTypeEnum instType) {
        // Returns the first match, or null if there is none.
        for (AdHandler handler : allAdHandlers) {
            if (handler.instType == instType) {
                return handler;
            }
        }
        return null;
    }

    /**
     * 广告位开关，来自远程配置 adSwitch 中以广告位名为键的布尔值；未配置为关
     */
    public boolean getSwitchByAdInstType(AdInstTypeEnum instType) {
        // Reads adSwitch straight from the stored config: {"adSwitch":{"INTERS":true}} turns
        // INTERS on. Keys must match the enum constant name exactly.
        JSONObject switches = adJson == null ? null : adJson.optJSONObject("adSwitch");
        return switches != null && instType != null && switches.optBoolean(instType.name());
    }

    public void markAdShowSource(AdInstTypeEnum instType, AdShowSourceEnum source) {
        adShowSources.put(instType, source);
    }

    /**
     * 未标记时为客户端调用
     */
    public AdShowSourceEnum getPendingAdShowSource(AdInstTypeEnum instType) {
        AdShowSourceEnum source = adShowSources.get(instType);
        // CLIENT when nothing is marked, including after a reset.
        return source == null ? AdShowSourceEnum.CLIENT : source;
    }

    public void resetAdShowSource(AdInstTypeEnum instType) {
        adShowSources.remove(instType);
    }

    public void setAdIsBanSc(AdInstTypeEnum instType, boolean ban) {
        adBanSc.put(instType, ban);
    }

    public void setAdIsBanIc(AdInstTypeEnum instType, boolean ban) {
        adBanIc.put(instType, ban);
    }

    /**
     * 是否有插屏类或视频广告正在展示
     */
    public boolean isShowIntersOrVideo() {
        for (AdHandler handler : allAdHandlers) {
            if (handler.isShow && (handler.type == AdTypeEnum.INTERS || handler.type == AdTypeEnum.VIDEO)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保持优先级顺序，只留开关打开的banner
     */
    public ArrayList<AdHandler> getEnableBannerTypes(ArrayList<AdHandler> handlers) {
        ArrayList<AdHandler> enabled = new ArrayList<>();
        for (AdHandler handler : handlers) {
            if (getSwitchByAdInstType(handler.instType)) {
                enabled.add(handler);
            }
        }
        return enabled;
    }

    /**
     * 从已就绪且开关打开的插屏类广告中选一个；withVideo 时激励视频也可作为插屏。
     * IntersMoreCtrl 的概率开关打开时按各位置的概率加权随机，否则取第一个。
     */
    public AdHandler getTarIntersByMultiple(boolean withVideo) {
        IntersMoreCtrl ctrl = IntersMoreCtrl.getInstance();
        // types and rates are parallel arrays: index i of one belongs to index i of the other.
        AdInstTypeEnum[] types = {AdInstTypeEnum.INTERS, AdInstTypeEnum.INTERS_VIDEO, AdInstTypeEnum.NATIVE_INTERS, AdInstTypeEnum.TEMPLATE_INTERS, AdInstTypeEnum.VIDEO};
        int[] rates = {ctrl.getIntersRate(), ctrl.getIntersVideoRate(), ctrl.getNativeIntersRate(), ctrl.getTemplateIntersRate(), ctrl.getVideoRate()};
        ArrayList<AdHandler> candidates = new ArrayList<>();
        ArrayList<Integer> weights = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < types.length; i++) {
            // VIDEO is last in types, so skipping it does not shift the other indexes.
            if (types[i] == AdInstTypeEnum.VIDEO && !withVideo) {
                continue;
            }
            AdHandler handler = getAdHandlerByInstType(types[i]);
            // A candidate must exist, not be showing, be ready and be switched on.
            if (handler == null || handler.isShow || !handler.isReady() || !getSwitchByAdInstType(types[i])) {
                continue;
            }
            candidates.add(handler);
            weights.add(rates[i]);
            total += rates[i];
        }
        if (candidates.isEmpty()) {
            return null;
        }
        // With the rate switch off, or a total weight of 0 or less, the first candidate in types
        // order wins.
        if (!ctrl.isIntersRateSwitch() || total <= 0) {
            return candidates.get(0);
        }
        // Weighted pick: weights 30, 0, 70 give total 100; a pick of 45 becomes 15, stays 15, then
        // -55, so the third wins. A weight of 0 can never be chosen.
        int pick = new Random().nextInt(total);
        for (int i = 0; i < candidates.size(); i++) {
            pick -= weights.get(i);
            if (pick < 0) {
                return candidates.get(i);
            }
        }
        return candidates.get(candidates.size() - 1);
    }

    /**
     * 距上次插屏展示未满远程配置 intersInterval 秒
     */
    public boolean isIntersIntervalLimit() {
        // A missing intersInterval reads 0, which turns the limit off. With 30 and a show 10 s
        // ago, 10000 < 30000, so the limit applies.
        int interval = adJson == null ? 0 : adJson.optInt("intersInterval");
        return lastIntersShowTime > 0 && System.currentTimeMillis() - lastIntersShowTime < interval * 1000L;
    }

    public boolean isIntersDelayLimit() {
        // True only when a config exists and intersDelaySwitch is set.
        return adJson != null && adJson.optBoolean("intersDelaySwitch");
    }

    /**
     * 插屏延迟展示的毫秒数
     */
    public int getIntersDelayTime() {
        return adJson == null ? 0 : adJson.optInt("intersDelayTime");
    }

    public boolean isShowBanner() {
        return getIsShowBannerInstType() != null;
    }

    public AdInstTypeEnum getIsShowBannerInstType() {
        // Returns the first showing banner in list order.
        for (AdHandler handler : allAdHandlers) {
            if (handler.isShow && handler.type == AdTypeEnum.BANNER) {
                return handler.instType;
            }
        }
        return null;
    }

    public long getBannerCloseTime() {
        return bannerCloseTime;
    }

    public long getAdLastShowTime(AdInstTypeEnum instType) {
        Long time = adLastShowTimes.get(instType);
        // A slot that was never shown reads 0.
        return time == null ? 0L : time;
    }

    public boolean isInitAdSDK() {
        return initAdSDK;
    }

    /**
     * 广告插件的广告 SDK 初始化完成
     */
    public void onAdSDKInit() {
        // The flag is set before listeners run; unlike the config and login lists, adding a
        // listener after this point does not call it.
        initAdSDK = true;
        for (ICompleteCallback listener : new ArrayList<>(adSDKInitListeners)) {
            listener.onComplete();
        }
    }

    /**
     * 广告位告知一次展示结果：成功时记下展示时间，再通知展示监听
     */
    public void notifyAdShow(boolean isSuccess, AdInstTypeEnum instType, AdParamsEntity adParams) {
        if (isSuccess) {
            long now = System.currentTimeMillis();
            adLastShowTimes.put(instType, now);
            // Whether a show counts toward the interstitial interval depends on the type in
            // adParams, not on instType.
            if (adParams.getType() == AdTypeEnum.INTERS) {
                lastIntersShowTime = now;
            }
        }
        // Listeners are told about failures too, after any timing has been recorded.
        for (IAdShowListener listener : new ArrayList<>(adShowListeners)) {
            listener.onShow(isSuccess, instType, adParams);
        }
    }

    /**
     * 广告位告知一次关闭：banner 记下关闭时间，再通知关闭监听
     */
    public void notifyAdHide(AdInstTypeEnum instType, AdParamsEntity adParams) {
        // Only banner hides update bannerCloseTime.
        if (adParams.getType() == AdTypeEnum.BANNER) {
            bannerCloseTime = System.currentTimeMillis();
        }
        for (IAdHideListener listener : new ArrayList<>(adHideListeners)) {
            listener.onHide(instType, adParams);
        }
    }

    public void notifyAdClick(AdInstTypeEnum instType, AdParamsEntity adParams) {
        for (IAdClickListener listener : new ArrayList<>(adClickListeners)) {
            listener.onClick(instType, adParams);
        }
    }

    public void notifyAdRevenue(AdInstTypeEnum instType, double revenue) {
        for (IAdRevenueListener listener : new ArrayList<>(adRevenueListeners)) {
            listener.onRevenue(instType, revenue);
        }
    }

    public void notifyAdEvent(AdEventActionEnum action, AdEventParamsEntity params) {
        for (IAdEventListener listener : new ArrayList<>(adEventListeners)) {
            listener.onEvent(action, params);
        }
    }

    public void addAdSDKInitListener(ICompleteCallback listener) {
        adSDKInitListeners.add(listener);
    }

    public void addAdShowListener(IAdShowListener listener) {
        adShowListeners.add(listener);
    }

    public void addAdHideListener(IAdHideListener listener) {
        adHideListeners.add(listener);
    }

    public void addAdClickListener(IAdClickListener listener) {
        adClickListeners.add(listener);
    }

    public void addAdRevenueListener(IAdRevenueListener listener) {
        adRevenueListeners.add(listener);
    }

    public void addAdEventListener(IAdEventListener listener) {
        adEventListeners.add(listener);
    }

    //endregion

    //region 上报插件状态

    public void setExistGravity(boolean exist) {
        existGravity = exist;
    }

    public void setAttributeReplaceProxy(boolean replace) {
        attributeReplaceProxy = replace;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setBuyFlowUser(boolean buyFlow) {
        buyFlowUser = buyFlow;
    }

    public void onGravityInitComplete() {
        gravityInitComplete = true;
        Log.d("gravity init complete, buyFlowUser:" + buyFlowUser);
    }

    //endregion
}
