/*
 * Three load states: not loaded, loading, and ready.
 */
package com.lt.sdk.basic.model.ad;

/**
 * 广告加载状态；NONE 表示未加载或上次加载已失败/已用掉
 */
public enum AdLoadStateEnum {
    NONE,
    LOADING,
    LOADED
}
