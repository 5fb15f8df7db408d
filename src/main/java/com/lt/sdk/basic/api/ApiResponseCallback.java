package com.lt.sdk.basic.api;

/**
 * HttpClient 的原始响应回调：收到响应体走 onResponse，网络失败走 onFailure
 */
public interface ApiResponseCallback {
    void onResponse(String rawResponse);

    void onFailure();
}
