/*
 * Passes the "data" object of a privacy float config response to a PrivacyConfigCallback, or
 * reports the response's error message or a parse failure through onError.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.floating.privacy.PrivacyConfigCallback;

import org.json.JSONObject;

public final class PrivacyFloatConfigHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public PrivacyFloatConfigHandler(PrivacyConfigCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            listener.onError(error);
            return;
        }

        // A "data" value that is missing or is not a JSON object, such as a string, gives the
        // parse-failed error rather than success.
        JSONObject data = response.getJsonObject().optJSONObject("data");
        if (data != null) {
            listener.onSuccess(data);
        } else {
            listener.onError("privacy float config response parse failed");
        }
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
