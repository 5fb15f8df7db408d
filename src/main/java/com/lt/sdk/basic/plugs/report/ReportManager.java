/*
 * Sends analytics calls out to every registered IReport plugin, in the order the plugins were
 * added. Callers register plugins with addReportPlugs, initialise them through doInit, and then
 * report events or user properties through JSON or Map overloads. Event reports skip plugins whose
 * isSupportCustomEvent returns false, while user properties go to every plugin. Each report or
 * property call is wrapped so that a plugin's exception is logged with its class name and the loop
 * moves on to the next plugin.
 */
package com.lt.sdk.basic.plugs.report;

import android.app.Activity;

import com.lt.sdk.basic.common.log.Log;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ReportManager {

    public static ReportManager instance;
    public ArrayList<IReport> plugins = new ArrayList<>();

    /**
     * Creates the shared instance on the first call and returns that same object afterward.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    /**
     * There is no duplicate check, so a plugin added twice receives every fan-out call twice.
     */
    public void addReportPlugs(IReport report) {
        plugins.add(report);
    }

    /**
     * Unlike the report methods, this loop has no try/catch, so an exception from one plugin's
     * doInit stops the plugins after it and reaches the caller.
     */
    public void doInit(Activity activity) {
        for (int i = 0; i < plugins.size(); i++) {
            IReport report = plugins.get(i);
            report.doInit(activity);
        }
    }

    public void reportEvent(int event, String eventName, JSONObject params) {
        for (IReport report : plugins) {
            // Plugins that report no custom-event support never receive the event.
            if (!report.isSupportCustomEvent()) {
                continue;
            }
            // Catching per plugin keeps one failing plugin from blocking the rest.
            try {
                report.reportEvent(event, eventName, params);
            } catch (Exception e) {
                Log.e("report plugin reportEvent failed." + report.getClass().getName());
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike reportEvent, there is no isSupportCustomEvent filter here.
     */
    public void setUserProperty(JSONObject params) {
        for (IReport report : plugins) {
            try {
                report.setUserProperty(params);
            } catch (Exception e) {
                Log.e("report plugin setUserProperty failed." + report.getClass().getName());
                e.printStackTrace();
            }
        }
    }

    /**
     * Same behaviour as the JSONObject overload, for Map parameters.
     */
    public void reportEvent(int event, String eventName, Map<String, Object> params) {
        for (IReport report : plugins) {
            if (!report.isSupportCustomEvent()) {
                continue;
            }
            try {
                report.reportEvent(event, eventName, params);
            } catch (Exception e) {
                Log.e("report plugin reportEvent failed." + report.getClass().getName());
                e.printStackTrace();
            }
        }
    }

    public void setUserProperty(Map<String, Object> params) {
        for (IReport report : plugins) {
            try {
                report.setUserProperty(params);
            } catch (Exception e) {
                Log.e("report plugin setUserProperty failed." + report.getClass().getName());
                e.printStackTrace();
            }
        }
    }
}
