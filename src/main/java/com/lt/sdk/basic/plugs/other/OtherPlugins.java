/*
 * Holds one shared static instance and an untyped list of other plugins.
 */
package com.lt.sdk.basic.plugs.other;

import java.util.ArrayList;

/**
 * 一些其他类型的插件
 */

public final class OtherPlugins {
    public static OtherPlugins instance;

    public ArrayList plugins = new ArrayList();
}
