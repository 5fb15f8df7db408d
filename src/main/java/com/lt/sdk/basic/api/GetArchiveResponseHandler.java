/*
 * Hands the "data" object of an archive fetch response to an ArchiveGetListener, or reports the
 * response's error message through onError.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.ArchiveGetListener;

import org.json.JSONObject;

public final class GetArchiveResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public GetArchiveResponseHandler(ArchiveGetListener listener) {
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
        // A "data" that is missing or is not a JSON object, for example JSON null or a string,
        // gives the parse-failed error.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            listener.onSuccess(data);
        } else {
            listener.onError("get archive response parse failed");
        }
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
