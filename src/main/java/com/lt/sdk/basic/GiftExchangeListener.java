/*
 * Turns a gift-exchange API result into a single-argument ICompleteJCallback: success passes the
 * data cast to JSONObject, and an error passes null, so the caller tells the outcomes apart by
 * null.
 */
package com.lt.sdk.basic;

import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.listener.ICompleteJCallback;

import org.json.JSONObject;

/** 兑换礼包结果监听 */
public final class GiftExchangeListener implements IApiListener {
    public final ICompleteJCallback callback;

    public GiftExchangeListener(ICompleteJCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        callback.onResult((JSONObject) data);
    }

    @Override
    public final void onError(String error) {
        callback.onResult(null);
    }
}
