/*
 * Builds plugins from the JSON list in GlobalData and routes each one to its manager by its type
 * field, keeping one holder per entry. Entries whose object is an IPlugin also receive lifecycle
 * calls. initialize must run before the other methods, since it fills plugins. ensureLoaded and
 * onLoaded share the flag fields: the first ensureLoaded posts onLoaded once through SDKCenter,
 * and onLoaded then replays a pending start and resume to every holder that has a plugin, in list
 * order.
 */
package com.lt.sdk.basic.plugs;

import android.app.Application;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.plugs.ad.AdCtrl;
import com.lt.sdk.basic.plugs.ad.AdManager;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.basic.plugs.channel.IChannel;
import com.lt.sdk.basic.plugs.report.IReport;
import com.lt.sdk.basic.plugs.report.ReportManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 按配置（GlobalData.plugins）创建插件并登记到各管理器，Application 创建时即调用各插件的 onAppCreate。
 * 插件在主Activity第一次 onCreate/onStart 之后的下一轮主线程消息里开始接收生命周期（loaded），
 * 在此之前到达的 start/resume 记为 pending，加载完成时补发。
 */
public class PluginManager {
    /**
     * Created on the first getInstance call and shared after that.
     */
    public static PluginManager instance;

    public ArrayList<PluginHolder> plugins = new ArrayList<>();
    public boolean loaded = false;
    public boolean loading = false;
    public boolean pendingStart = false;
    public boolean pendingResume = false;

    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    public void initialize(Application app) {
        // optJSONObject returns null for entries that are not objects, so those entries are
        // skipped and get no holder.
        for (int i = 0; i < GlobalData.getInstance().plugins.length(); i++) {
            JSONObject item = GlobalData.getInstance().plugins.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // A missing key reads as the empty string, so an entry without "type" is still created
            // but is registered with no manager.
            PluginHolder holder = new PluginHolder(item.optString("type"), item.optString("class"));
            try {
                Object plugin = create(holder.className);
                // A failed cast here is caught below, and the holder is still added, without a
                // plugin.
                if ("channel".equals(holder.type)) {
                    ChannelManager.getInstance().setChannelPlug((IChannel) plugin);
                } else if ("report".equals(holder.type)) {
                    ReportManager.getInstance().addReportPlugs((IReport) plugin);
                } else if ("ad".equals(holder.type)) {
                    // This is a plain assignment, so with two "ad" entries the later one wins.
                    AdManager.getInstance().ad = (AdCtrl) plugin;
                }
                if (plugin instanceof IPlugin) {
                    holder.plugin = (IPlugin) plugin;
                }
                Log.d("plugin created:" + holder.type + " " + holder.className);
            } catch (Exception e) {
                Log.e("plugin create failed:" + holder.className + " " + e);
            }
            plugins.add(holder);
        }
        // Runs only after every entry is created and registered, so onAppCreate sees all managers
        // already filled.
        for (PluginHolder holder : plugins) {
            if (holder.plugin != null) {
                holder.plugin.onAppCreate(app);
            }
        }
    }

    /**
     * 单例插件用其静态 getInstance()，其余用无参构造
     */
    public static Object create(String className) throws Exception {
        Class<?> cls = Class.forName(className);
        try {
            // getMethod finds only public methods, and a public non-static getInstance falls
            // through to the constructor.
            Method getInstance = cls.getMethod("getInstance");
            if (Modifier.isStatic(getInstance.getModifiers())) {
                return getInstance.invoke(null);
            }
        } catch (NoSuchMethodException e) {
            // no singleton accessor
        }
        return cls.getDeclaredConstructor().newInstance();
    }

    public void ensureLoaded() {
        if (loaded) {
            return;
        }
        // Every call made before loading finishes asks for a start replay, but only the first call
        // posts onLoaded.
        pendingStart = true;
        if (loading) {
            return;
        }
        loading = true;
        SDKCenter.getInstance().runOnMainThread(this::onLoaded);
    }

    public final void onLoaded() {
        // Set before the replay, so an ensureLoaded made during the replay returns at once.
        loaded = true;
        for (PluginHolder holder : plugins) {
            if (holder.plugin == null) {
                continue;
            }
            if (pendingStart) {
                holder.plugin.onStart();
            }
            if (pendingResume) {
                holder.plugin.onResume();
            }
        }
        pendingStart = false;
        pendingResume = false;
    }
}
