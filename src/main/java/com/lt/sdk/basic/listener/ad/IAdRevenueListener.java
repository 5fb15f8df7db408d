/*
 * Receives the slot type and the revenue amount for a shown ad.
 */
package com.lt.sdk.basic.listener.ad;

import com.lt.sdk.basic.model.ad.AdInstTypeEnum;

/**
 * 广告收益监听，revenue 为本次展示的收益
 */
public interface IAdRevenueListener {
    void onRevenue(AdInstTypeEnum instType, double revenue);
}
