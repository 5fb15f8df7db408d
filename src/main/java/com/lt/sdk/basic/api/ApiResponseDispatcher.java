/*
 * Adapts a raw response string for an EmptyResponseHandler: onResponse parses it with
 * JsonResponse.parse and forwards the result, and onFailure reports a network error.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.common.log.Log;

public final class ApiResponseDispatcher implements ApiResponseCallback {

    public final ApiResponseHandler handler;

    public ApiResponseDispatcher(EmptyResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String rawResponse) {
        ApiResponseHandler handler = this.handler;
        // With a null handler, every response is dropped without logging.
        if (handler == null) {
            return;
        }

        try {
            JsonResponse response = JsonResponse.parse(rawResponse);
            handler.onResponse(response);
        } catch (Exception e) {
            Log.e("api dispatch failed:" + e.getMessage());
            // A parse failure, or any exception thrown inside the handler's own onResponse, is
            // logged and reaches the handler as one generic message.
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
