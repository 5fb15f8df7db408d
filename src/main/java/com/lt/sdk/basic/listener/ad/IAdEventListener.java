/*
 * Receives each ad lifecycle step as an action, plus the slot and message involved.
 */
package com.lt.sdk.basic.listener.ad;

import com.lt.sdk.basic.model.ad.AdEventActionEnum;
import com.lt.sdk.basic.model.ad.AdEventParamsEntity;

/**
 * 广告事件监听（加载、展示、点击、关闭等每个环节）
 */
public interface IAdEventListener {
    void onEvent(AdEventActionEnum action, AdEventParamsEntity params);
}
