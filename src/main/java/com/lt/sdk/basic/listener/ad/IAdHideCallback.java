package com.lt.sdk.basic.listener.ad;

/**
 * 客户端广告结果回调：展示失败时 success 为 false 并带原因，广告关闭时 success 为 true
 */
public interface IAdHideCallback {
    void onResult(boolean success, String msg);
}
