/*
 * Notified when an ad is clicked, with the ad slot type and its parameters.
 */
package com.lt.sdk.basic.listener.ad;

import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdParamsEntity;

/**
 * 广告点击监听
 */
public interface IAdClickListener {
    void onClick(AdInstTypeEnum instType, AdParamsEntity adParams);
}
