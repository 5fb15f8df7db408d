package com.huawei.hms.support.hwid.result;

/**
 * Stand-in for HMS's signed-in HUAWEI ID (the account kit is not rebuilt here).
 */
public class AuthHuaweiId {
    public final String openId;

    public AuthHuaweiId(String openId) {
        this.openId = openId;
    }
}
