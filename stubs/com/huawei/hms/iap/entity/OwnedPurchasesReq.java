package com.huawei.hms.iap.entity;

/**
 * Stand-in for HMS's owned-purchases query (the IAP kit is not rebuilt here): 0 is consumables.
 */
public class OwnedPurchasesReq {
    private int priceType;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
