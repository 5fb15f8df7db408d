/*
 * Event payload pairing an ad slot with a message, both taken unchanged from the constructor.
 */
package com.lt.sdk.basic.model.ad;

/**
 * 广告事件参数：事件所属的广告位置与说明（如失败原因）
 */
public class AdEventParamsEntity {
    public AdInstTypeEnum instType;
    public String msg = "";

    public AdEventParamsEntity(AdInstTypeEnum instType, String msg) {
        this.instType = instType;
        this.msg = msg;
    }
}
