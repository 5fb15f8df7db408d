/*
 * Reports whether showing an ad succeeded, with the slot type and parameters involved.
 */
package com.lt.sdk.basic.listener.ad;

import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdParamsEntity;

/**
 * 广告展示结果监听
 */
public interface IAdShowListener {
    void onShow(boolean isSuccess, AdInstTypeEnum instType, AdParamsEntity adParams);
}
