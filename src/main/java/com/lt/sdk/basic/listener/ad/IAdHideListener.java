/*
 * Notified when an ad closes, with the slot type and its parameters.
 */
package com.lt.sdk.basic.listener.ad;

import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdParamsEntity;

/**
 * 广告关闭监听
 */
public interface IAdHideListener {
    void onHide(AdInstTypeEnum instType, AdParamsEntity adParams);
}
