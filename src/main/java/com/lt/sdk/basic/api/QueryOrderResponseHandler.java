/*
 * Reads the order status from a query-order response and passes it to an IApiListener as an int.
 */
package com.lt.sdk.basic.api;

import org.json.JSONObject;

public final class QueryOrderResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public QueryOrderResponseHandler(IApiListener listener) {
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

        JSONObject data = json.optJSONObject("data");

        if (data == null) {
            listener.onError("queryOrder failed. response parse failed");
            return;
        }

        // 订单状态，缺省为0
        int orderStatus = data.optInt("status", 0);

        // optInt falls back to 0 when "status" is missing or not numeric, so data {} yields
        // onSuccess(0), the same as an explicit status of 0.
        listener.onSuccess(orderStatus);
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
