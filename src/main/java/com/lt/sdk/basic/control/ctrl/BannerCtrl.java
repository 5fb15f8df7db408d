/*
 * Lazily created singleton that stores banner load and refresh timings plus the template-banner
 * settings from the remote config. initCtrl overwrites all five fields at once, and the getters
 * expose them. Every value stays at 0 or false until initCtrl receives a non-null object.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.common.log.Log;

import org.json.JSONObject;

/**
 * Banner 加载与刷新设置（单位均为秒），以及模板banner开关与时间（强制弹出也用这组时间）
 */
public class BannerCtrl {
    /**
     * The instance is created on the first getInstance call, without locking.
     */
    public static BannerCtrl instance;
    public int bannerLoadIntervalTime = 0;
    public int bannerRefreshTime = 0;
    public boolean templateBannerSwitch = false;
    public int templateBannerBeginTime = 0;
    public int templateBannerRefreshTime = 0;

    public static BannerCtrl getInstance() {
        if (null == instance) {
            instance = new BannerCtrl();
        }
        return instance;
    }

    /**
     * 缺少的键为 0 / false；data 为空时保持原值
     */
    public void initCtrl(JSONObject data) {
        if (data == null) {
            return;
        }
        Log.i("BannerCtrl:" + data);
        // optInt returns 0 for an absent key and truncates a decimal, so {"loadInterval": 2.5}
        // stores 2 and a missing refresh becomes 0.
        bannerLoadIntervalTime = data.optInt("loadInterval");
        bannerRefreshTime = data.optInt("refresh");
        templateBannerSwitch = data.optBoolean("templateSwitch");
        templateBannerBeginTime = data.optInt("templateBegin");
        templateBannerRefreshTime = data.optInt("templateRefresh");
    }

    public int getBannerLoadIntervalTime() {
        return bannerLoadIntervalTime;
    }

    public int getBannerRefreshTime() {
        return bannerRefreshTime;
    }

    public boolean isTemplateBannerSwitch() {
        return templateBannerSwitch;
    }

    public int getTemplateBannerBeginTime() {
        return templateBannerBeginTime;
    }

    public int getTemplateBannerRefreshTime() {
        return templateBannerRefreshTime;
    }
}
