/*
 * Holds interstitial, video and splash rate settings, a popup delay window and a common switch,
 * filled from one JSON object by initCtrl and read back through plain getters. getInstance lazily
 * creates one shared instance, and every field is public, so all callers see the same mutable
 * values. The rates are only refreshed when the JSON "status" flag is true, while the delay and
 * common values are overwritten on every initCtrl call.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.common.log.Log;

import org.json.JSONObject;

/**
 * Fields keep their declared defaults until initCtrl runs; getInstance does not call it.
 */
public class IntersMoreCtrl {
    public static IntersMoreCtrl instance;
    /**
     * Stays false until initCtrl reads a true "status"; it decides whether the seven rate fields
     * below are refreshed.
     */
    public boolean intersRateEnabled = false;
    public int intersRate = 0;
    public int nativeIntersRate = 0;
    public int nativeIntersRate2 = 0;
    public int templateIntersRate = 0;
    public int intersVideoRate = 0;
    public int videoRate = 0;
    public int splashRate = 0;
    public boolean delaySwitch = false;
    public int delayBeginTime = 0;
    public int delayEndTime = 0;
    public int delayIntervalTimes = 0;
    public boolean commonSwitch = false;

    /**
     * 获取实例对象
     */
    public static IntersMoreCtrl getInstance() {
        // Created on the first call only; because instance is public, other code can replace it,
        // and later calls then return the replacement.
        if (null == instance)
            instance = new IntersMoreCtrl();
        return instance;
    }

    public boolean isCommon() {
        return commonSwitch;
    }

    public int getDelayIntervalTimes() {
        return delayIntervalTimes;
    }

    public int getDelayEndTime() {
        return delayEndTime;
    }

    public int getDelayBeginTime() {
        return delayBeginTime;
    }

    public boolean isDelaySwitch() {
        return delaySwitch;
    }

    public int getSplashRate() {
        return splashRate;
    }

    public int getVideoRate() {
        return videoRate;
    }

    public int getIntersVideoRate()
    {
        return intersVideoRate;
    }

    public int getTemplateIntersRate() {
        return templateIntersRate;
    }
    public int getNativeIntersRate2() {
        return nativeIntersRate2;
    }
    public int getNativeIntersRate() {
        return nativeIntersRate;
    }

    public int getIntersRate() {
        return intersRate;
    }
    /**
     * 是否启用插屏概率调控
     */
    public boolean isIntersRateSwitch() {
        return intersRateEnabled;
    }
    /**
     * 初始化控制值；概率只在 "status" 为 true 时读取
     */
    public void initCtrl(JSONObject data) {
        // data must be non-null, since data.toString() throws a NullPointerException otherwise.
        Log.i("IntersMultipleCtrl:" + data.toString());
        // optBoolean gives false when "status" is missing or not a boolean, which skips the rate
        // block below.
        intersRateEnabled = data.optBoolean("status");
        // When disabled, the rates are not reset: they keep the zero defaults on the first call,
        // or the values from an earlier enabled call.
        if (intersRateEnabled) {
            // optInt returns 0 for a missing key, so an enabled config without "screenRate" sets
            // intersRate to 0.
            this.intersRate = data.optInt("screenRate");
            this.nativeIntersRate = data.optInt("nativeScreenRate");
            this.nativeIntersRate2 = data.optInt("nativeScreenRate2");
            this.templateIntersRate = data.optInt("templateScreenRate");
            this.intersVideoRate = data.optInt("videoScreenRate");
            this.videoRate = data.optInt("videoRate");
            this.splashRate = data.optInt("splashRate");
        }

        // These five are read whatever "status" says, so a missing key resets its field to false
        // or 0 on each call.
        this.delaySwitch = data.optBoolean("delayStatus");
        this.delayBeginTime = data.optInt("popupBeginTime");
        this.delayEndTime = data.optInt("popupEndTime");
        this.delayIntervalTimes = data.optInt("popupIntervalQuantity");
        this.commonSwitch = data.optBoolean("commonStatus");
    }
}
