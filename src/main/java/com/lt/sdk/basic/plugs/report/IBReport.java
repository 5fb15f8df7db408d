package com.lt.sdk.basic.plugs.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.plugs.IPlugin;

import java.util.Map;

import org.json.JSONObject;

/**
 * 上报插件基类：默认不支持自定义事件，事件与用户属性只记日志。
 */
public abstract class IBReport implements IReport, IPlugin {

    @Override
    public void onAppCreate(Context context) {
    }

    @Override
    public void doInit(Activity activity) {
    }

    @Override
    public boolean isSupportCustomEvent() {
        return false;
    }

    @Override
    public void reportEvent(int event, String eventName, JSONObject params) {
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

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
