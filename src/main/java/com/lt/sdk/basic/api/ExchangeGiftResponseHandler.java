/*
 * Delivers the "data" object of a gift exchange response to a GiftExchangeListener; an error
 * message in the response, or a "data" that is absent or not an object, goes to onError instead.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.GiftExchangeListener;

import org.json.JSONObject;

public final class ExchangeGiftResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public ExchangeGiftResponseHandler(GiftExchangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            listener.onError(error);
            return;
        }

        JSONObject data = response.getJsonObject().optJSONObject("data");
        if (data != null) {
            // The whole data object is passed on; no field inside it is checked here.
            listener.onSuccess(data);
        } else {
            listener.onError("exchangeGift response parse failed");
        }
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
