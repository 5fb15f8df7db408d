/*
 * Bridges the host SDK's ad callbacks to the Gravity engine SDK. It decides whether the user is
 * natural or buy-flow traffic, and for buy-flow users it reports one target ad event ($AdShow or
 * $AdClick). initOnAppCreate reads the config and registers listeners on SDKCenter. init then
 * either restores the persisted state or runs the first-run initialize call. Its response,
 * together with the aas array from the ad-params callback, feeds parseTarPromoted, which picks one
 * of two target modes. Count mode needs N qualifying shows or clicks; LTV mode needs accumulated
 * revenue in fen. A persisted hasReport flag limits the target event to a single report.
 */
package com.lt.sdk.report.gravity;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.InitializeCallback;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.DialogUtils;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.common.utils.StoreUtils;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.AasCtrl;
import com.lt.sdk.basic.model.ad.AdEventActionEnum;
import com.lt.sdk.basic.model.ad.AdEventParamsEntity;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdParamsEntity;
import com.lt.sdk.basic.model.ad.AdTypeEnum;
import com.lt.sdk.basic.model.plug.SDKParams;
import com.lt.sdk.basic.plugs.report.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GravitySDK {

    private final static String TAG = "LTSDK-Gravity";


    /**
     * Created lazily on the first getInstance call; every listener registered in initOnAppCreate
     * closes over this one instance.
     */
    private static GravitySDK instance;
    /**
     * Stays null until init reaches setupAndStart; the reporting methods check it and silently
     * drop events while it is null.
     */
    private GravityEngineSDK gravityEngineSDKInstance;
    private String access_token = "";
    private String channel_name = "";
    /**
     * Custom events with a level below this are dropped; the default is 5.
     */
    private int min_event_report_level = 5;
    private boolean is_debug = false;
    private boolean is_report_ad_event = false;
    private boolean is_report_game_event = false;
    /**
     * Keys under which state is persisted through StoreUtils so it survives app restarts.
     */
    private final String KEY_NOT_FIRST = "isNotFirstRunApp";
    private final String KEY_HAS_REPORT_TAR_ACTION = "hasReportTargetAction";
    private final String KEY_IS_NATURAL = "isNaturalFlow";
    /**
     * The same key is also read from the initialize response JSON.
     */
    private final String KEY_NOW_PROMOTED_ID = "turbo_promoted_object_id";
    private final String KEY_TAR_ACTION_TIMES = "targetActionCountNow";
    private final String KEY_LTV_FEN = "targetLtvFenNow";

    // promotedId 对应的目标 action 配置
    private AdTypeEnum tarAdType = AdTypeEnum.INTERS;
    /**
     * Restored from storage or taken from the initialize response, then matched against the "i"
     * field of each aas entry.
     */
    private String tarAdPromotedId = "";
    /**
     * Set to false when the matching entry's "aa" is "click"; it picks show or click counting and,
     * in LTV mode, the event name.
     */
    private boolean tarAdActionIsShow = true;
    /**
     * Read from "ac" and defaults to 1. In count mode it is the number of shows or clicks needed;
     * in LTV mode it is the target in fen, so 150 means 1.5 yuan.
     */
    private int tarAdActionCount = 1;
    /**
     * True when the matching entry's "at" equals "test".
     */
    private boolean isLtvMode = false;

    // 用户已触发的 action 次数（用于 show/click 上报）
    private int targetActionCountNow = 0;
    // 用户当前累计的 LTV（单位为分，持久化，用于 LTV 上报）
    private float currentLtvFen = 0f;
    // 已累计过收益的广告实例类型集合，避免重复收益回调时累加重复
    private final Set<AdInstTypeEnum> ltvCountedInstTypes = new HashSet<>();

    /**
     * Activity passed to init and used as the StoreUtils context; it is null before init runs.
     */
    private Activity context;
    private JSONArray aas;
    /**
     * Once true, no further target event is sent and the listeners stop counting; the value is
     * persisted.
     */
    private boolean hasReport = false;
    /**
     * Becomes true only when parseTarPromoted finds an aas entry matching the promoted id.
     */
    private boolean isGetTarConfig = false;
    private boolean isNotFirstRunApp = false;
    /**
     * Stays true (natural) unless the initialize response or the force flag marks the user as
     * buy-flow.
     */
    private boolean isNaturalFlow = true;
    private boolean isGetAas;
    private String androidId = "";

    public static GravitySDK getInstance() {
        if (instance == null) {
            instance = new GravitySDK();
        }
        return instance;
    }

    /**
     * Must run before init, because init does nothing while access_token is empty. Without a token
     * the method returns before any listener is registered.
     */
    public void initOnAppCreate() {
        SDKParams sdkParams = GlobalData.getInstance().getSdkParams();
        if (sdkParams.contains("GRAVITY_ACCESS_TOKEN")) {
            access_token = sdkParams.getString("GRAVITY_ACCESS_TOKEN");
        }
        if (sdkParams.contains("GRAVITY_CHANNEL_NAME")) {
            channel_name = sdkParams.getString("GRAVITY_CHANNEL_NAME");
        }
        if (sdkParams.contains("GRAVITY_MIN_EVENT_REPORT_LEVEL")) {
            min_event_report_level = sdkParams.getInt("GRAVITY_MIN_EVENT_REPORT_LEVEL");
        }
        if (sdkParams.contains("GRAVITY_REPORT_AD_EVENT")) {
            is_report_ad_event = sdkParams.getBoolean("GRAVITY_REPORT_AD_EVENT");
        }
        if (sdkParams.contains("GRAVITY_REPORT_GAME_EVENT")) {
            is_report_game_event = sdkParams.getBoolean("GRAVITY_REPORT_GAME_EVENT");
        }
        if (sdkParams.contains("GRAVITY_DEBUG")) {
            is_debug = sdkParams.getBoolean("GRAVITY_DEBUG");
        }
        Log.e(TAG, "min_event_report_level:"+min_event_report_level+";is_debug:"+is_debug+";is_report_ad_event:"+is_report_ad_event+";is_report_game_event:"+is_report_game_event);
        if (TextUtils.isEmpty(access_token)) {
            Log.e(TAG, "access token is empty, please check your config");
            return;
        }

        SDKCenter.getInstance().setExistGravity(true);

        // The ad-params callback and the initialize response can arrive in either order.
        // parseTarPromoted needs both aas and buy-flow status, so it is called from both paths and
        // whichever arrives last succeeds.
        SDKCenter.getInstance().addReqAdParamsSuccessCallback(() -> {
            aas = AasCtrl.getInstance().getAasArray();
            isGetAas = true;
            parseTarPromoted();
        });

        SDKCenter.getInstance().addAdEventListener((actionEnum, entity) -> {
            if (!is_report_ad_event) {
                return;
            }
            reportAdEvent(actionEnum, entity);
        });

        // The show listener feeds both modes: it accumulates revenue for LTV and counts shows when
        // a show target is configured.
        SDKCenter.getInstance().addAdShowListener((isShow, instType, entity) -> {
            if (isShow && !hasReport) {
                // 放在 action 判断之前，因为 LTV 不依赖 tarAdActionIsShow/tarAdType
                if (isLtvTargetAd(entity) && (isLtvMode || !isGetTarConfig)) {
                    accumulateLtvRevenue(entity);
                }
                if (isGetTarConfig) {
                    if (isLtvMode) {
                        tryReportLtvIfReached();
                    } else if (tarAdActionIsShow) {
                        AdTypeEnum type = entity.getType();
                        if (type == tarAdType) {
                            // Shows flagged as not counted for Gravity leave the counter
                            // untouched.
                            if (!entity.isCountForGravity()) {
                                Log.d(TAG, "skip accumulate show, countForGravity=false, inst:" + instType + ";type:" + type);
                                return;
                            }
                            trackAdShowEvent(entity);
                        }
                    }
                }
            }
        });

        // Builds a temporary entity holding only the instance type and revenue so the same LTV
        // filter and accumulator can be reused. The show and revenue paths can both fire for one
        // ad, and ltvCountedInstTypes keeps only the first positive amount per instance type until
        // that ad is hidden.
        SDKCenter.getInstance().addAdRevenueListener((instType, revenue) -> {
            if (hasReport) {
                return;
            }
            AdParamsEntity revenueEntity = new AdParamsEntity()
                    .setInstType(instType)
                    .setPublisherRevenue(revenue);
            if (isLtvTargetAd(revenueEntity) && (isLtvMode || !isGetTarConfig)) {
                accumulateLtvRevenue(revenueEntity);
            }
            if (isGetTarConfig && isLtvMode) {
                tryReportLtvIfReached();
            }
        });

        // 广告隐藏时清除该实例类型的累计标记，下次展示可重新累计
        SDKCenter.getInstance().addAdHideListener((instType, entity) -> ltvCountedInstTypes.remove(instType));

        // Clicks count only in count mode with a click target ("aa" = "click"), after the config
        // is known and before the event is reported.
        SDKCenter.getInstance().addAdClickListener((instType, entity) -> {
            if (isGetTarConfig && !hasReport && !isLtvMode && !tarAdActionIsShow) {
                AdTypeEnum type = entity.getType();
                if (type == tarAdType) {
                    if (!entity.isCountForGravity()) {
                        Log.d(TAG, "skip accumulate click, countForGravity=false, inst:" + instType + ";type:" + type);
                        return;
                    }
                    trackAdClickEvent(entity);
                }
            }
        });
    }

    private interface IResultListener {
        void onResult(boolean isSuccess);
    }

    /**
     * Loops until connectivity returns: it re-runs init when the network is up, otherwise it shows
     * the dialog again.
     */
    private void showNetworkErrorDialog(Activity activity) {
        DialogUtils.showNetworkErrorDialog(activity, () -> {
            if (SDKTools.isNetworkAvailable(activity)) {
                init(activity);
            } else {
                showNetworkErrorDialog(activity);
            }
        });
    }

    /**
     * Depends on context being set first. The defaults on first launch are: not run before, not
     * reported, natural flow, zero actions and 0 fen.
     */
    private void getLocalValue() {
        isNotFirstRunApp = StoreUtils.getBoolean(context, KEY_NOT_FIRST, false);
        hasReport = StoreUtils.getBoolean(context, KEY_HAS_REPORT_TAR_ACTION, false);
        isNaturalFlow = StoreUtils.getBoolean(context, KEY_IS_NATURAL, true);
        tarAdPromotedId = StoreUtils.getString(context, KEY_NOW_PROMOTED_ID);
        targetActionCountNow = StoreUtils.getInt(context, KEY_TAR_ACTION_TIMES);
        currentLtvFen = StoreUtils.getFloat(context, KEY_LTV_FEN, 0f);
    }

    public void init(Activity activity) {
        if (TextUtils.isEmpty(access_token)) {
            return;
        }
        Log.e(TAG, "gravity start init");
        context = activity;
        // Without a network the method returns before setupAndStart, so gravityEngineSDKInstance
        // stays null and all reports are dropped until the dialog's retry succeeds.
        if (!GlobalData.getInstance().isDisableNetworkCheck() && !SDKTools.isNetworkAvailable(context)) {
            SDKCenter.getInstance().runOnMainThread(() -> {
                showNetworkErrorDialog(context);
            });
            return;
        }
        // getLocalValue runs before the SDK is set up so the persisted flags decide which branch
        // is taken below.
        androidId = SDKTools.getAndroidId(activity);
        getLocalValue();
        GEConfig config = GEConfig.getInstance(activity, access_token);
        if (is_debug) {
            config.setMode(GEConfig.ModeEnum.DEBUG);
        }
        gravityEngineSDKInstance = GravityEngineSDK.setupAndStart(config);
        // A returning user reuses the stored natural-flow flag and skips the initialize request.
        // setNaturalFlow still notifies SDKCenter that Gravity init is complete.
        if (isNotFirstRunApp) {
            Log.e(TAG, "gravity isNaturalFlow:" + isNaturalFlow);
            setNaturalFlow(isNaturalFlow);
            parseTarPromoted();
            enableAutoTrack();
            setSuperProperties();
            tryReportLtvIfReached();
            return;
        }
        // KEY_NOT_FIRST and the register event are written only on success, so a failed or
        // timed-out first init is retried on the next launch.
        initSDK(success -> {
            if (success) {
                StoreUtils.putBoolean(context, KEY_NOT_FIRST, true);
                gravityEngineSDKInstance.trackRegisterEvent();
                enableAutoTrack();
                setSuperProperties();
                tryReportLtvIfReached();
            }
        });
    }

    /**
     * Races a 5-second timeout against the initialize callback. The one-element initFinished array
     * is shared by the timeout and both callbacks, so only the first outcome acts. new Handler()
     * binds to the calling thread's Looper.
     */
    private void initSDK(IResultListener resultListener) {
        final boolean[] initFinished = {false};
        final Handler handler = new Handler();
        // 5 秒内未完成初始化则按自然流量处理
        final Runnable timeoutRunnable = () -> {
            if (initFinished[0]) {
                return;
            }
            initFinished[0] = true;
            Log.e(TAG, "gravity init timeout...");
            if (resultListener != null) {
                resultListener.onResult(false);
            }
            // On timeout the listener gets false and the user is treated as natural traffic.
            setNaturalFlow(true);
        };
        handler.postDelayed(timeoutRunnable, 5000);
        // The Android ID is passed for both identifier arguments.
        gravityEngineSDKInstance.initialize(access_token, androidId, androidId, channel_name, new InitializeCallback() {
            @Override
            public void onSuccess(JSONObject responseJson, JSONObject initializeBody) {
                if (initFinished[0]) {
                    return;
                }
                initFinished[0] = true;
                handler.removeCallbacks(timeoutRunnable);
                if (resultListener != null) {
                    resultListener.onResult(true);
                }
                if (responseJson != null && initializeBody != null) {
                    Log.d(TAG, "gravity init success, responseJson:" + responseJson.toString() + ";initializeBody:" + initializeBody.toString());
                    JSONObject deviceInfo = initializeBody.optJSONObject("device_info");
                    if (deviceInfo != null) {
                        String oaid = deviceInfo.optString("oaid");
                        if (!TextUtils.isEmpty(oaid)) {
                            SDKCenter.getInstance().setOaid(oaid);
                        }
                    }
                    // The promoted id is persisted even when it is empty, overwriting any earlier
                    // value.
                    tarAdPromotedId = responseJson.optString(KEY_NOW_PROMOTED_ID);
                    StoreUtils.putString(context, KEY_NOW_PROMOTED_ID, tarAdPromotedId);
                    // Forced buy-flow users skip the channel check entirely.
                    if (GlobalData.getInstance().isForceBuyFlowUser()) {
                        setNaturalFlow(false);
                        parseTarPromoted();
                    } else {
                        // A user counts as buy-flow only with a non-empty promoted id and a
                        // non-empty ad_params.channel; any other response shape falls back to
                        // natural.
                        if (!TextUtils.isEmpty(tarAdPromotedId) && responseJson.has("ad_params")) {
                            JSONObject adParams = responseJson.optJSONObject("ad_params");
                            if (adParams != null && adParams.has("channel")) {
                                String channel = adParams.optString("channel");
                                if (!TextUtils.isEmpty(channel)) {
                                    setNaturalFlow(false);
                                    // setNaturalFlow(false) must come first, because
                                    // parseTarPromoted returns immediately while isNaturalFlow is
                                    // true.
                                    parseTarPromoted();
                                    reportUserChannelProperty(channel);
                                } else {
                                    setNaturalFlow(true);
                                }
                            } else {
                                setNaturalFlow(true);
                            }
                        } else {
                            setNaturalFlow(true);
                        }
                    }
                } else {
                    setNaturalFlow(true);
                }
            }

            @Override
            public void onFailed(String errorMsg, JSONObject initializeBody) {
                if (initFinished[0]) {
                    return;
                }
                initFinished[0] = true;
                handler.removeCallbacks(timeoutRunnable);
                Log.d(TAG, "gravity init fail, errorMsg:" + errorMsg + ";initializeBody:" + (initializeBody==null?"null":initializeBody.toString()));
                if (resultListener != null) {
                    resultListener.onResult(false);
                }
                setNaturalFlow(true);
            }
        }, true);
    }

    /**
     * Scans aas for the first entry whose "i" equals tarAdPromotedId. For example, an entry with
     * "aa" "click", "at" "video" and "ac" 3 means three video clicks are needed.
     */
    private void parseTarPromoted() {
        if (!isGetAas || isNaturalFlow || aas == null || aas.length() == 0) {
            return;
        }
        for (int i=0; i<aas.length(); i++) {
            JSONObject jsonObject;
            try {
                jsonObject = aas.getJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
            } catch (JSONException e) {
                Log.e(TAG, "parseTarPromoted e:" + e.getMessage());
                continue;
            }
            String promotedId = jsonObject.optString("i");
            if (!TextUtils.isEmpty(promotedId) && promotedId.equals(tarAdPromotedId)) {
                String action = jsonObject.optString("aa");
                // Any value other than "click" leaves the show mode in place.
                if (action.equals("click")) {
                    tarAdActionIsShow = false;
                }
                String adType = jsonObject.optString("at");
                // "test" selects LTV mode. Otherwise "video" sets the target type to VIDEO, and
                // any other value keeps INTERS.
                isLtvMode = "test".equals(adType);
                if (!isLtvMode && adType.equals("video")) {
                    tarAdType = AdTypeEnum.VIDEO;
                }
                tarAdActionCount = jsonObject.optInt("ac", 1);
                Log.d(TAG, "tar:" + tarAdPromotedId + ";" + action + ";" + adType + ";" + tarAdActionCount + ";ltv:" + isLtvMode);
                isGetTarConfig = true;
                // Revenue may already have passed the target before the config arrived, so the
                // threshold is checked right away.
                tryReportLtvIfReached();
                // Only the first matching entry is used; later duplicates are ignored.
                break;
            }
        }
    }

    /**
     * Routes the channel through ReportManager rather than calling user_set directly.
     */
    private void reportUserChannelProperty(String channel) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_channel", channel);
        ReportManager.getInstance().setUserProperty(map);
    }

    /**
     * Besides updating the field, it tells SDKCenter the buy-flow status, persists it and signals
     * that Gravity init is complete. It is called on every init outcome, including timeout and
     * failure.
     */
    private void setNaturalFlow(boolean isNaturalFlow) {
        this.isNaturalFlow = isNaturalFlow;
        SDKCenter.getInstance().setBuyFlowUser(!isNaturalFlow);
        StoreUtils.putBoolean(context, KEY_IS_NATURAL, this.isNaturalFlow);
        SDKCenter.getInstance().onGravityInitComplete();
    }

    /**
     * The auto-track list is built before the null check; nothing is enabled if the SDK was not
     * set up.
     */
    private void enableAutoTrack() {
        List<GravityEngineSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CRASH);
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CLICK);
        if (gravityEngineSDKInstance == null) {
            return;
        }
        gravityEngineSDKInstance.enableAutoTrack(eventTypeList);
    }

    /**
     * Attaches the configured channel to every event the Gravity SDK sends; with an empty channel
     * nothing is set.
     */
    private void setSuperProperties() {
        if (channel_name.isEmpty()) {
            Log.e(TAG, "channel name is empty");
            return;
        }
        if (gravityEngineSDKInstance == null) {
            return;
        }
        JSONObject superProperties = new JSONObject();
        try {
            superProperties.put("channel", channel_name);
        } catch (JSONException e) {
            Log.e("setSuperProperties, e:" + e.getMessage());
        }
        gravityEngineSDKInstance.setSuperProperties(superProperties);
    }

    public boolean isSupportCustomEvent() {
        return is_report_game_event;
    }

    /**
     * Events below the threshold are dropped; with the default of 5, level 4 is ignored and level
     * 5 is sent. params must be non-null because the log line calls toString on it.
     */
    public void reportEvent(int level, String eventName, JSONObject params) {
        if (level < min_event_report_level) {
            return;
        }
        if (gravityEngineSDKInstance == null) {
            return;
        }
        Log.i(TAG, "reportEvent, level:" + level + ";eventId:" + eventName + ";eventParams:" + params.toString());
        gravityEngineSDKInstance.track(eventName, params);
    }

    /**
     * Same filtering as the JSON overload; the map is converted to a JSONObject before tracking.
     */
    public void reportEvent(int level, String eventName, Map<String, Object> params) {
        if (level < min_event_report_level) {
            return;
        }
        if (gravityEngineSDKInstance == null) {
            return;
        }
        Log.i(TAG, "reportEvent, level:" + level + ";eventId:" + eventName + ";eventParams:" + params.toString());
        gravityEngineSDKInstance.track(eventName, new JSONObject(params));
    }

    /**
     * Empty or null properties are ignored. The user_set call is posted to the main thread.
     */
    public void setUserProperty(JSONObject userProperty) {
        if (userProperty == null || !userProperty.keys().hasNext()) {
            return;
        }
        if (gravityEngineSDKInstance == null) {
            return;
        }
        Log.i(TAG, "setUserProperty, userProperty:" + userProperty);
        SDKCenter.getInstance().runOnMainThread(() -> {
            gravityEngineSDKInstance.user_set(userProperty);
        });
    }

    public void setUserProperty(Map<String, Object> userProperty) {
        if (userProperty == null || userProperty.isEmpty()) {
            return;
        }
        if (gravityEngineSDKInstance == null) {
            return;
        }
        Log.i(TAG, "setUserProperty, userProperty:" + userProperty);
        JSONObject userPropertyJson = new JSONObject(userProperty);
        SDKCenter.getInstance().runOnMainThread(() -> {
            gravityEngineSDKInstance.user_set(userPropertyJson);
        });
    }

    /**
     * Maps each ad lifecycle action to its own handler; actions not listed have no effect.
     */
    private void reportAdEvent(AdEventActionEnum actionEnum, AdEventParamsEntity entity) {
        switch (actionEnum) {
            case LOAD: reportAdLoadEvent(entity); break;
            case ON_LOAD: reportAdOnLoadEvent(entity); break;
            case TRY_SHOW: reportAdTryShowEvent(entity); break;
            case ON_SHOW: reportAdOnShowEvent(entity); break;
            case ON_CLICK: reportAdOnClickEvent(entity); break;
            case ON_CLOSE: reportAdOnCloseEvent(entity); break;
            case ON_HIDE: reportAdOnHideEvent(entity); break;
        }
    }

    private void reportAdLoadEvent(AdEventParamsEntity entity) {

    }

    private void reportAdOnLoadEvent(AdEventParamsEntity entity) {

    }

    private void reportAdTryShowEvent(AdEventParamsEntity entity) {

    }

    private void reportAdOnShowEvent(AdEventParamsEntity entity) {

    }

    private void reportAdOnClickEvent(AdEventParamsEntity entity) {

    }

    private void reportAdOnCloseEvent(AdEventParamsEntity entity) {

    }

    private void reportAdOnHideEvent(AdEventParamsEntity entity) {

    }

    // 判断广告实例是否属于 LTV 目标广告（插屏/激励），收益上报只统计这四种
    private boolean isLtvTargetAd(AdParamsEntity entity) {
        // A null entity is never counted.
        if (entity == null) {
            return false;
        }
        AdInstTypeEnum instType = entity.getInstType();
        // Only interstitial and rewarded-video style instance types count toward LTV; banner and
        // other types are excluded.
        return instType == AdInstTypeEnum.INTERS
                || instType == AdInstTypeEnum.VIDEO
                || instType == AdInstTypeEnum.NATIVE_INTERS
                || instType == AdInstTypeEnum.SPECIAL_NATIVE_INTERS;
    }

    // LTV 累计：收益（元）换算为分后累计
    private void accumulateLtvRevenue(AdParamsEntity entity) {
        // Revenue arrives in yuan.
        double addYuan = entity.getPublisherRevenue();
        AdInstTypeEnum instType = entity.getInstType();
        // Zero or negative revenue adds nothing and does not mark the instance type, so a later
        // positive callback for the same ad still counts.
        if (addYuan > 0) {
            // 同一广告实例只累计一次，避免重复回调导致 LTV 被重复放大
            if (instType != null && !ltvCountedInstTypes.add(instType)) {
                Log.d(TAG, "ltv skip duplicate, inst:" + instType + ";addYuan:" + addYuan);
                return;
            }
            // For example, 0.035 yuan adds 3.5 fen; the total is kept as a float.
            currentLtvFen += (float) (addYuan * 100);
            if (context != null) {
                StoreUtils.putFloat(context, KEY_LTV_FEN, currentLtvFen);
            }
        }
        Log.d(TAG, "ltv accumulate, inst:" + instType + ";addYuan:" + addYuan
                + ";nowFen:" + currentLtvFen + ";targetFen:" + tarAdActionCount);
    }

    // LTV 达标后上报目标事件，避免重复上报
    private void tryReportLtvIfReached() {
        // Applies only in LTV mode, after the config is known and before any report.
        if (!isLtvMode || hasReport || !isGetTarConfig) {
            return;
        }
        // 精度 1 分：留一个浮点误差容差
        if (currentLtvFen + 0.0001f < tarAdActionCount) {
            return;
        }
        // Returning here leaves hasReport false, so a later call can still report once the SDK
        // exists.
        if (gravityEngineSDKInstance == null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            // LTV 模式固定上报 reward
            eventParams.put("$ad_type", "reward");
        } catch (JSONException e) {
            Log.e(TAG, "tryReportLtvIfReached e:" + e.getMessage());
            return;
        }
        // The event name follows the "aa" setting even in LTV mode.
        String eventName = tarAdActionIsShow ? "$AdShow" : "$AdClick";
        Log.d(TAG, "ltv reach target, report:" + eventName + ";fen:" + currentLtvFen);
        gravityEngineSDKInstance.track(eventName, eventParams);
        hasReport = true;
        if (context != null) {
            StoreUtils.putBoolean(context, KEY_HAS_REPORT_TAR_ACTION, true);
        }
    }

    /**
     * The counter is persisted on every qualifying show, even below the threshold. With "ac" 3,
     * the third show sends $AdShow.
     */
    private void trackAdShowEvent(AdParamsEntity entity) {
        targetActionCountNow++;
        StoreUtils.putInt(context, KEY_TAR_ACTION_TIMES, targetActionCountNow);
        if (targetActionCountNow < tarAdActionCount) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            // INTERS maps to "interstitial"; every other type is reported as "reward".
            String adType = entity.getType() == AdTypeEnum.INTERS ? "interstitial" : "reward";
            eventParams.put("$ad_type", adType);
        } catch (JSONException e) {
            Log.e(TAG, "trackAdShowEvent e:" + e.getMessage());
            return;
        }
        gravityEngineSDKInstance.track("$AdShow", eventParams);
        // Setting hasReport stops both listeners from counting further and blocks any later LTV
        // report.
        hasReport = true;
        StoreUtils.putBoolean(context, KEY_HAS_REPORT_TAR_ACTION, true);
    }

    /**
     * Mirrors trackAdShowEvent for clicks, sharing the same persisted counter and threshold.
     */
    private void trackAdClickEvent(AdParamsEntity entity) {
        targetActionCountNow++;
        StoreUtils.putInt(context, KEY_TAR_ACTION_TIMES, targetActionCountNow);
        if (targetActionCountNow < tarAdActionCount) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            String adType = entity.getType() == AdTypeEnum.INTERS ? "interstitial" : "reward";
            eventParams.put("$ad_type", adType);
        } catch (JSONException e) {
            Log.e(TAG, "trackAdClickEvent e:" + e.getMessage());
            return;
        }
        gravityEngineSDKInstance.track("$AdClick", eventParams);
        hasReport = true;
        StoreUtils.putBoolean(context, KEY_HAS_REPORT_TAR_ACTION, true);
    }
}
