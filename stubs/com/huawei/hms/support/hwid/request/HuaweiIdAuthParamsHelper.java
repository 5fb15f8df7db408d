package com.huawei.hms.support.hwid.request;

/**
 * Stand-in for HMS's sign-in parameter builder (the account kit is not rebuilt here): the given
 * set, unchanged.
 */
public class HuaweiIdAuthParamsHelper {
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public HuaweiIdAuthParams createParams() {
        return params;
    }
}
