/*
 * Show sources, each paired with a fixed integer code from 0 to 2 that getCode exposes.
 */
package com.lt.sdk.basic.model.ad;

/**
 * 广告展示来源：客户端调用、强制弹出、广告关闭后的补充展示
 */
public enum AdShowSourceEnum {
    CLIENT(0),
    FORCE_POPUP(1),
    AFTER_AD_CLOSE(2);

    public final int code;

    AdShowSourceEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
