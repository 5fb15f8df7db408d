/*
 * Lazily created singleton that holds four feature switches from the remote config. initCtrl
 * overwrites all of them together from one JSON object, and the getters read the current values;
 * every switch starts false.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.common.log.Log;

import org.json.JSONObject;

/**
 * 远程配置中的总开关
 */
public class AdSwitchCtrl {
    /**
     * The instance is created on the first getInstance call, without locking.
     */
    public static AdSwitchCtrl instance;
    // 客户自定义开关1
    public boolean customSwitch = false;
    // 原生开屏开关：关闭时启动页总是弹隐私框
    public boolean nativeSplashSwitch = false;
    // 关闭实名认证
    public boolean disableSwitch = false;
    // 退出时展示退出广告
    public boolean exitAdSwitch = false;

    public static AdSwitchCtrl getInstance() {
        if (null == instance) {
            instance = new AdSwitchCtrl();
        }
        return instance;
    }

    /**
     * 缺少的键按关闭处理；data 为空时保持原值
     */
    public void initCtrl(JSONObject data) {
        if (data == null) {
            return;
        }
        Log.i("AdSwitchCtrl:" + data);
        // optBoolean gives false when a key is absent, so a partial object switches off every flag
        // it omits.
        customSwitch = data.optBoolean("custom");
        nativeSplashSwitch = data.optBoolean("nativeSplash");
        disableSwitch = data.optBoolean("disable");
        exitAdSwitch = data.optBoolean("exitAd");
    }

    public boolean isCustomSwitch() {
        return customSwitch;
    }

    public boolean isNativeSplashSwitch() {
        return nativeSplashSwitch;
    }

    public boolean isDisableSwitch() {
        return disableSwitch;
    }
}
