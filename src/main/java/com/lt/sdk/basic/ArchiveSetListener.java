/*
 * Turns an archive-upload API result into an ICompleteBJCallback call: success passes true and the
 * data cast to JSONObject, and any error passes false and null, dropping the error text.
 */
package com.lt.sdk.basic;

import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.listener.ICompleteBJCallback;

import org.json.JSONObject;

/** 设置用户档案接口监听 */
public final class ArchiveSetListener implements IApiListener {

    public final ICompleteBJCallback callback;

    public ArchiveSetListener(ICompleteBJCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        callback.onResult(true, (JSONObject) data);
    }

    @Override
    public final void onError(String error) {
        // setArchive also calls this directly before any request is made, when the server login is
        // unfinished.
        callback.onResult(false, null);
    }
}
