/*
 * Extracts the "data" object of an ad config response for an SDKCenterAdListener, and sends an
 * error message in the response, a null JSON body or a missing object to onError.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.control.SDKCenterAdListener;

import org.json.JSONObject;

public final class AdConfigResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public AdConfigResponseHandler(SDKCenterAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            listener.onError(error);
            return;
        }

        JSONObject json = response.getJsonObject();
        if (json == null) {
            listener.onError("result is null");
            return;
        }

        // optJSONObject returns null when "data" is absent or is not an object, for example an
        // array, which leads to the parse-failed error.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            listener.onSuccess(data);
        } else {
            listener.onError("ad config response parse failed");
        }
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
