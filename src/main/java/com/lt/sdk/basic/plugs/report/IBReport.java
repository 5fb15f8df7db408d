/*
 * Default report plugin that declines custom events and writes every event and user property,
 * given either as a JSONObject or as a Map, to the debug log only.
 */
package com.lt.sdk.basic.plugs.report;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.plugs.IBPlugin;

import java.util.Map;

import org.json.JSONObject;

/**
 * 上报插件基类：默认不支持自定义事件，事件与用户属性只记日志。
 */
public abstract class IBReport extends IBPlugin implements IReport {

    @Override
    public boolean isSupportCustomEvent() {
        return false;
    }

    @Override
    public void reportEvent(int event, String eventName, JSONObject params) {
        // params is logged through string concatenation, so a null map or object prints as "null".
        Log.d("report event:" + eventName + " " + params);
    }

    @Override
    public void reportEvent(int event, String eventName, Map<String, Object> params) {
        Log.d("report event:" + eventName + " " + params);
    }

    @Override
    public void setUserProperty(JSONObject params) {
        Log.d("user property:" + params);
    }

    @Override
    public void setUserProperty(Map<String, Object> params) {
        Log.d("user property:" + params);
    }
}
