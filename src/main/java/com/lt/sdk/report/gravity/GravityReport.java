/*
 * Adapts the IBReport plugin hooks to GravitySDK: each override forwards its arguments unchanged
 * to the singleton from getInstance() and returns its result, so this class keeps no state and all
 * lifecycle, init and reporting state lives in that shared instance.
 */
package com.lt.sdk.report.gravity;

import android.app.Activity;
import android.content.Context;

import com.lt.sdk.basic.plugs.report.IBReport;

import java.util.Map;

import org.json.JSONObject;

/**
 * Report plugin passing app startup, Activity init, the custom-event flag, events and user
 * properties to the GravitySDK singleton.
 */
public class GravityReport extends IBReport {

    /**
     * The Context argument is not passed on, because the SDK's app-level init takes no arguments.
     */
    @Override
    public void onAppCreate(Context context) {
        GravitySDK.getInstance().initOnAppCreate();
    }

    @Override
    public void doInit(Activity activity) {
        GravitySDK.getInstance().init(activity);
    }

    /**
     * Returns whatever GravitySDK reports, rather than a fixed value.
     */
    @Override
    public boolean isSupportCustomEvent() {
        return GravitySDK.getInstance().isSupportCustomEvent();
    }

    /**
     * Event and user-property overrides hand on to GravitySDK.
     */
    @Override
    public void reportEvent(int type, String eventName, Map<String, Object> params) {
        GravitySDK.getInstance().reportEvent(type, eventName, params);
    }

    /**
     * This JSONObject overload matches the Map one, so callers can pass either form without
     * converting.
     */
    @Override
    public void reportEvent(int type, String eventName, JSONObject params) {
        GravitySDK.getInstance().reportEvent(type, eventName, params);
    }

    @Override
    public void setUserProperty(JSONObject params) {
        GravitySDK.getInstance().setUserProperty(params);
    }

    @Override
    public void setUserProperty(Map<String, Object> params) {
        GravitySDK.getInstance().setUserProperty(params);
    }
}
