/*
 * Relays the outcome of the remote ad-parameter request into SDKCenter, passing the JSON on
 * success and null on error. It then reports the result to the optional callback, so SDKCenter is
 * updated before the callback fires.
 */
package com.lt.sdk.basic.control;

import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.listener.ICompleteBCallback;

import org.json.JSONObject;

/**
 * 远程配置（广告参数）请求结果：成功交给 SDKCenter 生效，再告知启动页结果
 */
public final class SDKCenterAdListener implements IApiListener {
    public final ICompleteBCallback callback;

    public SDKCenterAdListener(ICompleteBCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The data must be a JSONObject, or the cast throws before the callback runs.
        SDKCenter.getInstance().onAdParamsResult((JSONObject) data);
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public final void onError(String error) {
        // Passing null tells SDKCenter that no parameters arrived.
        SDKCenter.getInstance().onAdParamsResult(null);
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
