/*
 * Parses a raw response string with JsonResponse.parse and forwards it to any ApiResponseHandler,
 * and reports a network failure through the handler's onError; it works like ApiResponseDispatcher
 * but accepts every handler type.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.common.log.Log;

public final class ApiRawResponseDispatcher implements ApiResponseCallback {

    public final ApiResponseHandler handler;

    public ApiRawResponseDispatcher(ApiResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String rawResponse) {
        ApiResponseHandler handler = this.handler;
        if (handler == null) {
            return;
        }

        try {
            JsonResponse response = JsonResponse.parse(rawResponse);
            handler.onResponse(response);
        } catch (Exception e) {
            Log.e("api dispatch failed:" + e.getMessage());
            // Exceptions from parsing or from the handler itself collapse into one generic
            // message, so the original text appears only in the log.
            handler.onError("api response handling failed");
        }
    }

    @Override
    public void onFailure() {
        ApiResponseHandler handler = this.handler;
        if (handler != null) {
            handler.onError("api request failed. network error");
        }
    }
}
