package com.lt.sdk.basic.plugs.umg;

/**
 * umg插件
 */
public interface UmgPlugin {
}
