package cn.gravity.android;

import org.json.JSONObject;

/**
 * Stand-in for the Gravity Engine SDK's answer to initialize (the vendor SDK is not served here).
 */
public interface InitializeCallback {
    void onSuccess(JSONObject responseJson, JSONObject initializeBody);

    void onFailed(String errorMsg, JSONObject initializeBody);
}
