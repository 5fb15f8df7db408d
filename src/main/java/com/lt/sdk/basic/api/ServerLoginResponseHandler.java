/*
 * Turns a server login response into a ServerLoginResultEntity for a ServerLoginListener, and logs
 * every failure under the LTSDK-SdkApi tag with the raw body so the server's reply can be
 * inspected.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.ServerLoginListener;
import com.lt.sdk.basic.model.server.ServerLoginResultEntity;

import org.json.JSONObject;

public final class ServerLoginResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public ServerLoginResponseHandler(ServerLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            Log.e("LTSDK-SdkApi", "server login failed, envelope:" + error + ", raw:" + response.rawBody);
            listener.onError(error);
            return;
        }

        JSONObject json = response.getJsonObject();
        if (json == null) {
            Log.e("LTSDK-SdkApi", "server login failed, json is null, raw:" + response.rawBody);
            listener.onError("login result is null");
            return;
        }

        JSONObject data = json.optJSONObject("data");

        ServerLoginResultEntity result;
        // The result is null only when "data" is missing or is not an object; otherwise
        // buildFromJSON fills a new entity, and that entity always goes to onSuccess.
        if (data == null) {
            result = null;
        } else {
            result = new ServerLoginResultEntity();
            result.buildFromJSON(data);
        }
        if (result != null) {
            listener.onSuccess(result);
        } else {
            Log.e("LTSDK-SdkApi", "server login failed, parse failed, raw:" + json.toString());
            listener.onError("login response parse failed");
        }
    }

    @Override
    public void onError(String error) {
        // Network and dispatch errors arrive here and are logged before being forwarded.
        Log.e("LTSDK-SdkApi", "server login failed, network:" + error);
        listener.onError(error);
    }
}
