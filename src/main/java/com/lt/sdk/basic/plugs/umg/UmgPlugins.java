/*
 * Holds one shared static instance carrying a single UmgPlugin reference.
 */
package com.lt.sdk.basic.plugs.umg;

/**
 * umg接口管理
 */
public final class UmgPlugins {
    public static UmgPlugins instance;

    public UmgPlugin plugin;
}
