/*
 * Two-way outcome: a parsed JsonResponse on success, or an error string.
 */
package com.lt.sdk.basic.api;

/**
 * 解析后的接口响应处理；网络或分发失败走 onError
 */
public interface ApiResponseHandler {
    void onResponse(JsonResponse response);

    void onError(String error);
}
