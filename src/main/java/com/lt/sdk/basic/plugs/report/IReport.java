/*
 * Contract for report plugins, which ReportManager collects from each "report" config entry:
 * setup, a custom-event capability flag, and events and user properties each accepted as a
 * JSONObject or a Map.
 */
package com.lt.sdk.basic.plugs.report;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

/**
 * 上报插件接口
 */
public interface IReport {
    void doInit(Activity activity);

    boolean isSupportCustomEvent();

    void reportEvent(int event, String eventName, JSONObject params);

    void reportEvent(int event, String eventName, Map<String, Object> params);

    void setUserProperty(JSONObject params);

    void setUserProperty(Map<String, Object> params);
}
