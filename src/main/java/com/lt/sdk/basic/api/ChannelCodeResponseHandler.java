/*
 * Turns an API response into an integer for an IApiListener: an error message in the
 * response goes to onError, otherwise the top-level "code" goes to onSuccess.
 */
package com.lt.sdk.basic.api;

public final class ChannelCodeResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public ChannelCodeResponseHandler(IApiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            listener.onError(error);
            return;
        }

        // optInt gives 0 when "code" is missing or not numeric, so a missing code reads the same
        // as 0.
        int code = response.getJsonObject().optInt("code");

        listener.onSuccess(code);
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
