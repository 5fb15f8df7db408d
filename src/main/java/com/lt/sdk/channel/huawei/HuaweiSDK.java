/*
 * Connects the game to Huawei Mobile Services for initialization, account sign-in, player data,
 * in-app purchase and order replenishment, and reports outcomes to SDKCenter and ChannelManager.
 * Setup waits for two things: doInit must supply the activity, and the ad parameters must have
 * arrived. Whichever comes second runs tryInitSDK, which leads to initGameService and then login,
 * whose sign-in result returns through onActivityResult. Payment runs pay, then an IAP environment
 * check, then a scan of owned purchases, then tryPay, and the purchase result also comes back
 * through onActivityResult. Order data and signatures are kept in maps keyed by the developer
 * payload, which tryPay sets to the SDK order ID, so server verification and consumption can find
 * them later.
 */
package com.lt.sdk.channel.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.api.SdkApi;
import com.lt.sdk.basic.app.ApplicationHolder;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.AdSwitchCtrl;
import com.lt.sdk.basic.listener.ICompleteBCallback;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.channel.huawei.utils.HuaWeiRNDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that holds the activity, the init and login flags, the pending payment and the
 * purchase maps; callers go through getInstance rather than constructing it.
 */
public class HuaweiSDK {
    private final String TAG = "LTSDK-HuaweiSDK";
    private static HuaweiSDK instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static HuaweiSDK getInstance() {
        if(instance == null) {
            instance = new HuaweiSDK();
        }
        return instance;
    }

    /**
     * Set only when the Huawei init task succeeds; it gates the float window and login.
     */
    private boolean initSuccess = false;
    /**
     * Set by doInit; together with the ad-params flag it decides when tryInitSDK may go ahead.
     */
    private boolean isInitSDK = false;
    /**
     * Set only after player data has been reported as a successful login, and nothing here resets
     * it; pay refuses to start while it is false.
     */
    private boolean isLogin = false;

    /**
     * Activity passed to doInit and used for every Huawei client, dialog and launched screen; it
     * is null until doInit runs.
     */
    private Activity activity;

    /**
     * Orders found unconsumed by the latest checkPurchase, keyed by developer payload; cleared at
     * the start of each check.
     */
    private final Map<String, String> needPurchaseOrderDataMap = new HashMap<>();
    /**
     * Signatures for the same orders under the same keys; repOrder iterates the keys of this map.
     */
    private final Map<String, String> needPurchaseOrderSignMap = new HashMap<>();

    /**
     * Every purchase data and signature pair seen, from owned-purchase scans and from pay results,
     * keyed by SDK order ID; nothing removes entries, and huaweiPayVerify and huaweiCompleteOrder
     * read from these maps.
     */
    private final Map<String, String> purchaseOrderDataMap = new HashMap<>();
    private final Map<String, String> purchaseOrderSignMap = new HashMap<>();

    /**
     * Request codes for startActivityForResult; they must stay distinct because onActivityResult
     * routes on them.
     */
    private static final int SIGN_IN_INTENT = 8888;
    private static final int PAY_INTENT = 8889;
    private static final int IAP_LOGIN_INTENT = 8890;

    // 当前支付数据
    private PayParamsEntity currPayData;

    /**
     * Must run at application creation: it hands the application to HMS and registers tryInitSDK,
     * so init can still start when the ad parameters arrive after doInit.
     */
    public void onAppCreate() {
        HuaweiMobileServicesUtil.setApplication(ApplicationHolder.getCurrApplication());
        SDKCenter.getInstance().setAttributeReplaceProxy(true);
        // 等待拉取广告参数结果
        SDKCenter.getInstance().addReqAdParamsSuccessCallback(this::tryInitSDK);
    }

    /**
     * Records the activity and marks init as requested, then tries to start; if the ad parameters
     * are not fetched yet, the callback registered in onAppCreate finishes the job later.
     */
    public void doInit(Activity activity) {
        Log.d(TAG, "doInit");
        this.activity = activity;
        this.isInitSDK = true;
        tryInitSDK();
    }

    /**
     * Called from both doInit and the ad-params callback, so the second of the two triggers init;
     * when the switch is disabled, login is reported as failed and the Huawei services are never
     * initialized.
     */
    private void tryInitSDK(){
        if(isInitSDK && SDKCenter.getInstance().isGetAdParams()){
            // 判断是否需要CP去做实名制
            if(AdSwitchCtrl.getInstance().isDisableSwitch()) {
                Log.i("isDisableSwitch");
                SDKCenter.getInstance().onChannelLoginResult(false, null);
                return;
            }
            initGameService();
        }
    }

    /**
     * Does nothing until init has succeeded and an activity is set.
     */
    public void showFloatWindow(){
        if(initSuccess) {
            if(activity != null) {
                Games.getBuoyClient(activity).showFloatWindow();
            }
        }
    }

    public void hideFloatWindow(){
        if(initSuccess) {
            if(activity != null) {
                Games.getBuoyClient(activity).hideFloatWindow();
            }
        }
    }

    /**
     * Rechecks the preconditions from tryInitSDK plus a non-null activity, since it is public and
     * is also re-entered from the retry branch below.
     */
    public void initGameService() {
        if(isInitSDK && SDKCenter.getInstance().isGetAdParams() && (activity != null)) {
            AccountAuthParams authParams =
                    AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
            JosAppsClient client = JosApps.getJosAppsClient(activity);
            ResourceLoaderUtil.setmContext(activity);
            // 初始化
            Task<Void> task = client.init(new AppParams(authParams, () -> {
                Log.e(TAG, "initSDK onExit");
                activity.finish();
                System.exit(0);
            }));

            task.addOnSuccessListener(aVoid -> {
                Log.d(TAG, "initSDK onSuccess");
                initSuccess = true;
                // showFloatWindow runs after initSuccess is set because it checks that flag; login
                // then starts at once, so the game does not need to call it separately.
                showFloatWindow();
                login();
            }).addOnFailureListener(e -> {
                Log.d(TAG, "initSDK onFailure:" + e.getMessage());
                // Only ApiException failures get a reaction based on the status code; any other
                // exception ends login with a failure report and no tip.
                if(e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int code = apiException.getStatusCode();
                    Log.d(TAG, "initSDK onFailure statusCode:" + code);
                    // 退出应用
                    if (code == 7401) {
                        activity.finish();
                        System.exit(0);
                    } else if (code == 907135003) {
                        // 再次执行初始化
                        initGameService();
                    } else if (code == 7002) {
                        // This branch and the final else show the same INIT tip.
                        HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.INIT);
                    } else {
                        HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.INIT);
                    }
                } else {
                    SDKCenter.getInstance().onChannelLoginResult(false, null);
                }
            });

            // 延迟检查游戏更新
            Handler handler = new Handler(Looper.getMainLooper());
            // Each call to initGameService posts one update check 3 s later on the main thread,
            // whether or not init succeeds, so a retried init posts another.
            handler.postDelayed(() -> checkAppIsUpdate(activity), 3000);
        }
    }

    // 检查游戏是否需要更新
    public void checkAppIsUpdate(Activity context) {
        // Only onUpdateInfo acts on the result; the three store callbacks below are empty.
        AppUpdateClient client = JosApps.getAppUpdateClient(context);
        // 检查更新信息
        client.checkAppUpdate(context, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if(intent != null) {
                    // 检查是否有版本更新。status:更新状态；rtnCode:错误码；failReason:错误原因；CompulsoryUpdateCancel:强制更新时，用户点击取消按钮标识。
                    int status = intent.getIntExtra("status", 0);
                    // Missing extras fall back to 0, null and false, so an intent without them
                    // only logs and shows no dialog.
                    int rtnCode = intent.getIntExtra("failcause", 0);
                    String errorReason = intent.getStringExtra("failreason");
                    boolean compulsoryUpdateCancel = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    Log.e(TAG, "onUpdateInfo status:" + status+";rtnCode:"+rtnCode+";reason:"+errorReason);
                    // 如果有版本更新，直接弹出对应的提示框
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // The dialog appears only when the extra really is an ApkUpgradeInfo; a null
                    // value or any other type skips it.
                    if (info instanceof ApkUpgradeInfo) {
                        client.showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                    }
                    // A cancelled mandatory update ends the process without finishing the
                    // activity.
                    if(compulsoryUpdateCancel) {
                        System.exit(0);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int responseCode) {
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
            }
        });
    }

    // 调用此方法才会触发登录授权
    public void login() {
        // Both early returns stop sign-in, but only the disabled-switch case reports a failed
        // login; the not-initialized case reports nothing.
        Log.d(TAG, "login");
        if (!initSuccess) {
            Log.e("not init success, login fail");
            return;
        }

        // 判断是否需要CP去做实名制
        if(AdSwitchCtrl.getInstance().isDisableSwitch()) {
            Log.e("disable real name");
            SDKCenter.getInstance().onChannelLoginResult(false, null);
            return;
        }

        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(
                HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        // The sign-in screen returns under SIGN_IN_INTENT, which onActivityResult passes to
        // handleLoginResult.
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, authParams);
        activity.startActivityForResult(service.getSignInIntent(), SIGN_IN_INTENT);
    }

    // 处理登录结果
    public void handleLoginResult(Intent data) {
        // A null result intent counts as a failed sign-in: a tip is shown and failure is reported.
        if(data == null) {
            Log.e(TAG, "handleLoginResult fail, intent is null");
            HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.LOGIN_FAIL);
            SDKCenter.getInstance().onChannelLoginResult(false, null);
            return;
        }

        Task< AuthHuaweiId > authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        // A successful sign-in is not reported here; getPlayerInfo reports it, while checkPurchase
        // runs alongside it and only decides whether to show the replenishment notice.
        authHuaweiIdTask.addOnSuccessListener((AuthHuaweiId authHuaweiId) -> {
            Log.d(TAG, "handleLoginResult login onSuccess.");
            // 登陆成功后，获取角色数据
            getPlayerInfo();
            // 检测用户是否有未发道具的付款订单信息，如果有想要进行显示
            checkPurchase(hasPurchase -> {
                // With no unconsumed owned orders, no dialog is shown.
                if(!hasPurchase) {
                    return;
                }
                // 用户有不需要支付的补发信息，可进行提示
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("补单提醒");
                builder.setMessage(replenishText);
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            });
        });
        authHuaweiIdTask.addOnFailureListener(e -> {
            int statusCode = ((ApiException) e).getStatusCode();
            Log.e(TAG, "handleLoginResult login onFailure. code:" + statusCode + ",msg:" + e.getMessage());
            // The cancel and real-name branches only show a tip and report no login result; only
            // the remaining codes report failure to SDKCenter.
            if (statusCode == 2012 || statusCode == 7004) {
                // SDK登录过程中取消登录
                HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.LOGIN_CANCEL);
            } else if(statusCode == 7021) {
                // 华为账号未登录实名
                HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.VERIFY);
            } else {
                // 其他登录失败操作
                HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.LOGIN_FAIL);
                SDKCenter.getInstance().onChannelLoginResult(false, null);
            }
        });
    }

    /**
     * 获取玩家信息
     */
    public void getPlayerInfo() {
        // The login result reaches SDKCenter only from these listeners, either as success with the
        // player JSON or as failure.
        Games.getPlayersClient(activity).getGamePlayer(true).addOnSuccessListener(player -> {
            if (player == null) {
                // 登录失败玩家没有数据，不能进入游戏操作
                Log.e(TAG, "getPlayerInfo failed, player is null.");
                HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.LOGIN_FAIL);
                SDKCenter.getInstance().onChannelLoginResult(false, null);
            } else {
                try {
                    // useUnionId is always sent as 0, and the other fields come from the player
                    // object; if building the JSON throws, login is reported as failed and isLogin
                    // stays false.
                    JSONObject json = new JSONObject();
                    json.put("useUnionId", "0");
                    json.put("playerId", player.getPlayerId());
                    json.put("unionId", player.getUnionId());
                    json.put("openId", player.getOpenId());
                    json.put("accessToken", player.getAccessToken());
                    json.put("playerLevel", player.getLevel());
                    json.put("playerSSign", player.getPlayerSign());
                    json.put("playerName", player.getDisplayName());
                    SDKCenter.getInstance().onChannelLoginResult(true, json);
                    isLogin = true;
                } catch (Exception e) {
                    // login fail
                    HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.LOGIN_FAIL);
                    SDKCenter.getInstance().onChannelLoginResult(false, null);
                }
            }
        }).addOnFailureListener(e -> {
            // Failure is reported first; only an ApiException also shows a tip, INIT for 7400 or
            // 7018 and LOGIN_FAIL for any other code.
            SDKCenter.getInstance().onChannelLoginResult(false, null);
            if (e instanceof ApiException) {
                int statusCode = ((ApiException)e).getStatusCode();
                Log.d(TAG, "get player info fail:"+statusCode);
                if (statusCode == 7400 || statusCode == 7018) {
                    HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.INIT);
                } else {
                    HuaWeiRNDialog.showTip(activity, HuaWeiRNDialog.HwEventType.LOGIN_FAIL);
                }
            }
        });
    }


    // activity result
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult,  requestCode:"+requestCode+";resultCode:"+resultCode);
        // The IAP login resolution in isSupportIAP comes back under IAP_LOGIN_INTENT and needs
        // nothing here.
        if(requestCode == SIGN_IN_INTENT) {
            handleLoginResult(data);
        } else if(requestCode == PAY_INTENT) {
            handlePayResult(data);
        }
    }

    /**
     * 支付
     */
    public void pay(PayParamsEntity payData) {
        // Every exit from the payment flow ends with onChannelPayResult carrying the unchanged
        // payData; that call is the only report the flow makes.
        if (!isLogin) {
            Log.e(TAG, "The sdk is not login");
            ChannelManager.getInstance().onChannelPayResult(payData);
            return;
        }
        if (!SDKTools.isNetworkAvailable(activity)) {
            Log.e(TAG, "The network is unavailable");
            ChannelManager.getInstance().onChannelPayResult(payData);
            return;
        }

        // Each step runs in the success callback of the one before it: environment check, then
        // owned-purchase scan, then the purchase intent.
        isSupportIAP(payData, isSuc -> {
            if (!isSuc) {
                ChannelManager.getInstance().onChannelPayResult(payData);
                return;
            }
            checkPurchase(hasPurchase -> {
                // An unconsumed owned order blocks the new purchase: the pay call is closed, and
                // repOrder runs 1 s later to verify the orders this scan just recorded.
                if(hasPurchase) {
                    // 不能支付操作
                    Toast.makeText(activity, "检测到您有未下发道具的订单，正在为您进行补单操作", Toast.LENGTH_LONG).show();
                    ChannelManager.getInstance().onChannelPayResult(payData);
                    // 补单操作
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(this::repOrder, 1000);
                    return;
                }
                tryPay(payData);
            });
        });
    }

    private void tryPay(PayParamsEntity payData) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        // The SDK order ID is sent as the developer payload; parsePurchaseData later reads it back
        // from Huawei's purchase data to use as the map key.
        req.setDeveloperPayload(payData.getOrderID());
        // Price type 0 matches the type queried in checkPurchase, so a purchase made here shows up
        // in later scans.
        req.setPriceType(0);
        req.setProductId(payData.getProductId());
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(result -> {
            if(result == null) {
                ChannelManager.getInstance().onChannelPayResult(payData);
                return;
            }
            Status status = result.getStatus();
            // currPayData is set before the purchase screen opens because handlePayResult reads it
            // when the result arrives; every path that does not open the screen clears it.
            if(status.hasResolution()) {
                try {
                    currPayData = payData;
                    status.startResolutionForResult(activity, PAY_INTENT);
                }catch (Exception e){
                    currPayData = null;
                    Log.e("LTSDK-HuaweiSDK", "start pay exception:" + e.getMessage());
                    ChannelManager.getInstance().onChannelPayResult(payData);
                }
            } else {
                currPayData = null;
                ChannelManager.getInstance().onChannelPayResult(payData);
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                Log.e("LTSDK-HuaweiSDK", "tryPay fail, returnCode:"
                        + ((IapApiException) e).getStatusCode());
            }
            currPayData = null;
            ChannelManager.getInstance().onChannelPayResult(payData);
        });

    }

    /**
     * 判读当前区域是否支持IAP支付
     * @param payData 支付数据
     */
    private void isSupportIAP(PayParamsEntity payData, ICompleteBCallback callback) {
        // A return code of 0 from isEnvReady passes the check; a null result or any other code
        // fails it.
        Iap.getIapClient(activity).isEnvReady().addOnSuccessListener(result -> {
            if (result != null && result.getReturnCode() == 0) {
                    callback.onResult(true);
                    return;
            }
            Log.e("LTSDK-HuaweiSDK","The current region not support IAP");
            callback.onResult(false);
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                // A Huawei screen opens only for 60050 when a resolution exists, and 60054 only
                // shows a toast; every failure path ends by reporting false.
                if (status.getStatusCode() == 60050) {
                    if (status.hasResolution()) {
                        try {
                            // Its own request code: onActivityResult leaves this result to the
                            // next pay attempt instead of reading it as a sign-in result.
                            status.startResolutionForResult(activity, IAP_LOGIN_INTENT);
                        } catch (Exception ex) {
                            Log.e("LTSDK-HuaweiSDK", "pay login exception:" + ex.getMessage());
                        }
                    }
                } else if (status.getStatusCode() == 60054) {
                    Toast.makeText(activity, "当前位置不支持内购",
                            Toast.LENGTH_SHORT).show();
                }
            }

            callback.onResult(false);
        });
    }

    /**
     * 检测是否有补单信息
     */
    private void checkPurchase(ICompleteBCallback callback) {
        // Each owned order is parsed into both the latest-scan maps and the lifetime maps; the
        // callback gets true only when at least one order was parsed into them.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // 只处理消耗型商品
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity)
                .obtainOwnedPurchases(ownedPurchasesReq);
        // The latest-scan maps are cleared before the query returns, so they hold only this scan's
        // orders; overlapping calls share these same maps.
        needPurchaseOrderDataMap.clear();
        needPurchaseOrderSignMap.clear();
        task.addOnSuccessListener((OwnedPurchasesResult result) -> {
            List<String> purchaseDataList = result.getInAppPurchaseDataList();
            List<String> signDataList = result.getInAppSignature();
            if (purchaseDataList == null || purchaseDataList.isEmpty()) {
                callback.onResult(false);
                return;
            }
            try {
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    String needPurchaseOrderData = purchaseDataList.get(i);
                    // Data and signature lists are matched by index; if the signature list is null
                    // or shorter, the exception is caught and the whole check reports false,
                    // though entries added before it stay in the maps.
                    String needPurchaseOrderSign = signDataList.get(i);
                    Log.e(TAG, "needPurchaseOrderData:" + needPurchaseOrderData);
                    if (needPurchaseOrderData != null && needPurchaseOrderSign != null) {
                        parsePurchaseData(needPurchaseOrderData, needPurchaseOrderSign);
                    }
                }
                // Example: two owned orders whose data parses give true; if both fail to parse,
                // the maps stay empty and the result is false.
                callback.onResult(!needPurchaseOrderDataMap.isEmpty());
            } catch (Exception e) {
                Log.e(TAG, "checkPurchase exception:" + e.getMessage());
                callback.onResult(false);
            }
        }).addOnFailureListener((Exception e) -> {
            // 调用失败
            Log.e(TAG, "checkPurchase fail:" + e.getMessage());
            callback.onResult(false);
        });
    }

    private void parsePurchaseData(String purchaseData, String signData) {
        try {
            // The key is the developer payload, which tryPay set to the SDK order ID, so lookups
            // by order ID find these entries; an entry with the same payload overwrites the
            // earlier one.
            InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(purchaseData);
            String purchaseToken = inAppPurchaseData.getDeveloperPayload();
            purchaseOrderDataMap.put(purchaseToken, purchaseData);
            purchaseOrderSignMap.put(purchaseToken, signData);
            needPurchaseOrderDataMap.put(purchaseToken, purchaseData);
            needPurchaseOrderSignMap.put(purchaseToken, signData);
        } catch (Exception e) {
            Log.e(TAG, "parsePurchaseData exception:" + e.getMessage());
        }
    }


    /**
     * 核销订单
     * */
    public void huaweiCompleteOrder (String orderId, ICompleteBCallback callback) {
        // The lookup is by SDK order ID in the lifetime map; when no data is stored, the order is
        // treated as done and true is reported.
        String purchaseOrderData = purchaseOrderDataMap.get(orderId);
        if (TextUtils.isEmpty(purchaseOrderData)) {
            Log.e(TAG, "inAppPurchaseData is null");
            callback.onResult(true);
            return;
        }
        try {
            InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(purchaseOrderData);
            ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
            // Consumption uses Huawei's purchase token from the stored data, with the Huawei order
            // ID as the developer challenge.
            req.setPurchaseToken(inAppPurchaseData.getPurchaseToken());
            req.setDeveloperChallenge(inAppPurchaseData.getOrderID());
            Iap.getIapClient(activity)
                    .consumeOwnedPurchase(req).addOnSuccessListener(result -> {
                        if (result != null) {
                            Log.i("LTSDK-HuaweiSDK","huaweiCompleteOrder code:" + result.getReturnCode());
                        }
                        callback.onResult(true);
                    })
                    .addOnFailureListener(e -> {
                        // An IapApiException failure still reports true; only other exceptions
                        // report false.
                        if (e instanceof IapApiException) {
                            callback.onResult(true);
                            return;
                        }
                        callback.onResult(false);
                    });
        } catch (Exception e) {
            Log.e(TAG, "huaweiCompleteOrder exception:" + e.getMessage());
            callback.onResult(false);
        }
    }

    // 补单
    private void repOrder() {
        // Verifies every order from the latest checkPurchase; each verification is asynchronous,
        // and the loop does not wait for any of them.
        for(String orderId : needPurchaseOrderSignMap.keySet()) {
            huaweiPayVerify(orderId);
        }
    }


    private void handlePayResult(Intent data) {
        // A result that arrives with no pending payment is dropped without any report.
        if(currPayData == null) {
            Log.e("LTSDK-HuaweiSDK", "pay result, currPayData is null");
            return;
        }

        if(data == null) {
            PayParamsEntity payParamsEntity = currPayData;
            currPayData = null;
            ChannelManager.getInstance().onChannelPayResult(payParamsEntity);
            return;
        }

        PurchaseResultInfo result = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
        Log.i("LTSDK-HuaweiSDK", "pay result:" + result.getReturnCode());
        String orderData = result.getInAppPurchaseData();
        String orderSign = result.getInAppDataSignature();
        // Data and signature are stored under the SDK order ID, replacing any earlier pair, so
        // huaweiPayVerify can find them.
        if(!TextUtils.isEmpty(orderData) && !TextUtils.isEmpty(orderSign)) {
            purchaseOrderDataMap.put(currPayData.getOrderID(), orderData);
            purchaseOrderSignMap.put(currPayData.getOrderID(), orderSign);
        }

        // 支付返回信息解析
        switch (result.getReturnCode()) {
            // 支付取消的情况下
            case 60000:
                // 华为支付取消
                Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();
                break;
            // Only code 0 verifies at once; 60051 only shows a toast and leaves the owned order
            // for the scan on the next pay attempt, and other codes go straight to the report
            // below.
            case 60051:
                // 您已拥有该商品
                Toast.makeText(activity, "您已存在未发货商品，即将为您补发商品", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                // 购买成功
                huaweiPayVerify(currPayData.getOrderID());
                break;
        }

        // Whatever the return code, currPayData is cleared and the pay result is reported.
        PayParamsEntity payParamsEntity = currPayData;
        currPayData = null;
        ChannelManager.getInstance().onChannelPayResult(payParamsEntity);
    }

    /**
     * 华为校验订单信息
     */
    private void huaweiPayVerify(final String orderId){
        // Needs both the data and the signature for the order ID; if either is missing, nothing is
        // sent to the server.
        String orderData = purchaseOrderDataMap.get(orderId);
        String orderSign = purchaseOrderSignMap.get(orderId);
        if(TextUtils.isEmpty(orderData) || TextUtils.isEmpty(orderSign)) {
            Log.e(TAG, "huaweiPayVerify purchase data is empty, orderId:" + orderId);
            return;
        }

        SdkApi.huaweiPayVerify( orderData, orderSign, new IApiListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if(data != null) {
                    // Only code 1 from the server leads to consumption; other codes and errors
                    // leave the order unconsumed, so a later checkPurchase finds it again.
                    if(data.optInt("code", -1) == 1) {
                        huaweiCompleteOrder(orderId, success -> Log.d(TAG, "replenish consume:"+success));
                    }
                }
            }

            @Override
            public void onError(String message) {
                Log.e(TAG, "huaweiPayVerify error:"+message);
            }
        });
    }

    // 补单内容
    private final String replenishText = "检测到您有未下发道具的订单，请您重新点击该商品的钱币按钮，无需支付即可为你补发道具。";
}
