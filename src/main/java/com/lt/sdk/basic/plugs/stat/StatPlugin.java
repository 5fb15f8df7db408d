package com.lt.sdk.basic.plugs.stat;

/**
 * 统计插件
 */
public interface StatPlugin {
}
