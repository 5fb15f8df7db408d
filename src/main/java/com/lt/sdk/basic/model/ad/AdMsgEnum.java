/*
 * Failure reasons for showing an ad, each carrying a human-readable Chinese message that is read
 * through value or getValue.
 */
package com.lt.sdk.basic.model.ad;

/**
 * 广告展示失败时回调给客户端的原因
 */
public enum AdMsgEnum {
    UN_INIT("广告未初始化"),
    UN_VIDEO_CALLBACK("showVideo 回调不能为空"),
    IV_SHOWING("插屏或视频正在展示"),
    UN_LOAD("广告未加载完成"),
    UN_CONDITION("未满足展示条件");

    public final String value;

    AdMsgEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
