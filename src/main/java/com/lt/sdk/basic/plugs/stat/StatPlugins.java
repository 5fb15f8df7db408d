/*
 * Holds one shared static instance carrying a single StatPlugin reference.
 */
package com.lt.sdk.basic.plugs.stat;

/**
 * 统计sdk管理器
 */
public final class StatPlugins {
    public static StatPlugins instance;

    public StatPlugin plugin;
}
