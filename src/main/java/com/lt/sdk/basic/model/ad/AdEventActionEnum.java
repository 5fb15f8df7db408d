/*
 * Stage values that IAdEventListener receives, from LOAD through ON_HIDE.
 */
package com.lt.sdk.basic.model.ad;

/**
 * 广告事件环节
 */
public enum AdEventActionEnum {
    LOAD,
    ON_LOAD,
    TRY_SHOW,
    ON_SHOW,
    ON_CLICK,
    ON_CLOSE,
    ON_HIDE
}
