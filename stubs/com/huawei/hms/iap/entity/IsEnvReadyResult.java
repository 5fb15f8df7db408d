package com.huawei.hms.iap.entity;

/**
 * Stand-in for HMS's IAP environment answer (the IAP kit is not rebuilt here): 0 is ready.
 */
public class IsEnvReadyResult {
    private final int returnCode;

    public IsEnvReadyResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
