package com.huawei.hms.iap.entity;

/**
 * Stand-in for HMS's consume answer (the IAP kit is not rebuilt here).
 */
public class ConsumeOwnedPurchaseResult {
    private final int returnCode;

    public ConsumeOwnedPurchaseResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
