/*
 * Lazily created holder for the single ad controller that PluginManager assigns from an "ad"
 * config entry.
 */
package com.lt.sdk.basic.plugs.ad;

/**
 * 持有广告插件（AdCtrl 子类），未加载广告插件时为空
 */
public class AdManager {
    public static AdManager instance;

    public AdCtrl ad;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
