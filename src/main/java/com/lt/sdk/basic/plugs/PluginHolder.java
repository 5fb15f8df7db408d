/*
 * Pairs a plugin's configured type and class name with its instance, which the constructor leaves
 * null.
 */
package com.lt.sdk.basic.plugs;

/**
 * 配置中的一个插件；plugin 为空表示该插件不接收生命周期（如广告插件）或未能创建
 */
public class PluginHolder {
    public String type;
    public String className;
    public IPlugin plugin;

    public PluginHolder(String type, String className) {
        this.type = type;
        this.className = className;
    }
}
