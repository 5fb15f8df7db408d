/*
 * Builds a UOrder from a create-order response for an IApiListener, using the PayParamsEntity
 * given at construction as the source of a fallback product id.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.model.channel.UOrder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateOrderResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;
    public final PayParamsEntity payParams;

    public CreateOrderResponseHandler(IApiListener listener, PayParamsEntity payParams) {
        this.listener = listener;
        this.payParams = payParams;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            listener.onError(error);
            return;
        }

        JSONObject json = response.getJsonObject();

        try {
            JSONObject data = json.optJSONObject("data");
            // A missing or non-object data fails before any field is read.
            if (data == null) {
                listener.onError("createOrder failed. response parse failed");
                return;
            }
            // orderID is required: if it is missing, getString throws JSONException and the catch
            // reports a parse failure. extension defaults to an empty string and productID to the
            // requested product, so data {"orderID":"A1"} gives UOrder("A1", "",
            // payParams.getProductId()).
            UOrder order = new UOrder(
                    data.getString("orderID"),
                    data.optString("extension", ""),
                    data.optString("productID", payParams.getProductId())
            );
            listener.onSuccess(order);
        } catch (JSONException e) {
            Log.e("createOrder failed. response parse failed with exception." + e.getMessage());
            listener.onError("createOrder failed. response parse failed");
        }
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
