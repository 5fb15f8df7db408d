/*
 * Holds the SDK configuration parsed once from the bundled config asset, plus the user ids that
 * SDKCenter writes after server login. getInstance creates the singleton on first use and loads it
 * from the current Application. If that Application is null or parsing fails, the fields keep
 * their defaults and load is not tried again. Version code and name are read from PackageManager
 * on each call rather than stored.
 */
package com.lt.sdk.basic.control;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.lt.sdk.basic.api.HttpUtils;
import com.lt.sdk.basic.app.ApplicationHolder;
import com.lt.sdk.basic.model.plug.SDKParams;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK 全局配置，读取随包发布的 assets/lt_sdk_config.json；服务器登录后保存用户id。
 * 日志开关在每次打日志时读取，所以这里不能打日志（Log 会再次进入这里）。
 */
public class GlobalData {
    public static final String CONFIG_FILE = "lt_sdk_config.json";

    public static GlobalData instance;

    public boolean openLog = false;
    public String appId = "";
    public String appKey = "";
    public String baseUrl = "";
    public String channelId = "";
    public String channelName = "";
    public String platformChannelId = "";
    public boolean demo = false;
    public String replenishWay = "";
    public boolean disableNetworkCheck = false;
    public boolean forceBuyFlowUser = false;
    public boolean land = false;
    public String privacyPolicyUrl = "";
    public String userAgreementUrl = "";
    /**
     * "blue" is the value both before load and when the config has no such key.
     */
    public String closeButtonColor = "blue";
    public boolean showSplash = false;
    public String splashActivityClassName = "";
    public String mainActivityClassName = "";
    /**
     * Starts empty and is replaced only when sdkParams in the config is an object.
     */
    public SDKParams sdkParams = new SDKParams();
    /**
     * 要加载的插件，每项 {"type": "channel"|"report"|"ad", "class": 类名}
     */
    public JSONArray plugins = new JSONArray();
    /**
     * Empty until SDKCenter.onServerLoginSuccess writes the uid; SdkApi sends it in signed
     * requests.
     */
    public String userId = "";
    public String channelUserId = "";

    public static GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData();
            // load runs only inside the first getInstance; if the Application is not set yet, the
            // defaults stay for the life of the process.
            instance.load(ApplicationHolder.getCurrApplication());
        }
        return instance;
    }

    public final void load(Application app) {
        if (app == null) {
            return;
        }
        try {
            // Parsing finishes before any field is assigned, and the opt getters below do not
            // throw, so a missing asset or bad JSON leaves every field at its default.
            JSONObject json = new JSONObject(HttpUtils.readStream(app.getAssets().open(CONFIG_FILE)));
            // opt getters return false or an empty string for absent keys, so a missing entry sets
            // the same value as the field's default.
            openLog = json.optBoolean("openLog");
            appId = json.optString("appId");
            appKey = json.optString("appKey");
            baseUrl = json.optString("baseUrl");
            channelId = json.optString("channelId");
            channelName = json.optString("channelName");
            platformChannelId = json.optString("platformChannelId");
            demo = json.optBoolean("demo");
            replenishWay = json.optString("replenishWay");
            disableNetworkCheck = json.optBoolean("disableNetworkCheck");
            forceBuyFlowUser = json.optBoolean("forceBuyFlowUser");
            land = json.optBoolean("land");
            privacyPolicyUrl = json.optString("privacyPolicyUrl");
            userAgreementUrl = json.optString("userAgreementUrl");
            closeButtonColor = json.optString("closeButtonColor", "blue");
            showSplash = json.optBoolean("showSplash");
            // The JSON keys here are splashActivity and mainActivity, not the field names.
            splashActivityClassName = json.optString("splashActivity");
            mainActivityClassName = json.optString("mainActivity");
            JSONObject params = json.optJSONObject("sdkParams");
            if (params != null) {
                HashMap<String, String> map = new HashMap<>();
                // Each value is stored in its string form, so numbers and booleans become text: 5
                // becomes "5".
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, params.optString(key));
                }
                sdkParams = new SDKParams(map);
            }
            JSONArray pluginList = json.optJSONArray("plugins");
            if (pluginList != null) {
                // A missing or non-array plugins value keeps the empty array.
                plugins = pluginList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPlatformChannelId() {
        return platformChannelId;
    }

    public boolean isDemo() {
        return demo;
    }

    public String getReplenishWay() {
        return replenishWay;
    }

    public boolean isDisableNetworkCheck() {
        return disableNetworkCheck;
    }

    public boolean isForceBuyFlowUser() {
        return forceBuyFlowUser;
    }

    public boolean isLand() {
        return land;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    public boolean isShowSplash() {
        return showSplash;
    }

    public String getSplashActivityClassName() {
        return splashActivityClassName;
    }

    public String getMainActivityClassName() {
        return mainActivityClassName;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        // Empty string when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    /**
     * Any exception, including NameNotFoundException or a null Application, becomes a null return.
     */
    public final PackageInfo getPackageInfo() {
        Application app = ApplicationHolder.getCurrApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public SDKParams getSdkParams() {
        return sdkParams;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }
}
