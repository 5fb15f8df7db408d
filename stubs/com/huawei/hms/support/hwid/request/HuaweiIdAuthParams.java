package com.huawei.hms.support.hwid.request;

/**
 * Stand-in for HMS's HUAWEI ID sign-in parameters (the account kit is not rebuilt here): only the
 * game's default set.
 */
public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new HuaweiIdAuthParams();
}
