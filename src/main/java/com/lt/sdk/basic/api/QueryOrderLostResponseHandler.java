/*
 * Checks a lost-order query response and hands its "data" array to an IApiListener, logging each
 * failure before reporting it through onError.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.common.log.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QueryOrderLostResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public QueryOrderLostResponseHandler(IApiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            Log.e("queryOrderLost err:" + error);
            listener.onError(error);
            return;
        }

        JSONObject json = response.getJsonObject();
        if (json == null) {
            Log.e("result is null");
            listener.onError("result is null");
            return;
        }

        // The data must be a JSON array; an object or a missing value under "data" yields "data is
        // null". A successful result is still written with Log.e under the LTSDK-SdkApi tag.
        JSONArray data = json.optJSONArray("data");
        if (data == null) {
            Log.e("data is null");
            listener.onError("data is null");
            return;
        } else {
            Log.e("LTSDK-SdkApi", "query order lost success, data:" + data.toString());
        }

        listener.onSuccess(data);
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
