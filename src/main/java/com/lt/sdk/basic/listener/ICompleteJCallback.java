/*
 * Completion callback that delivers a single JSON object as its result.
 */
package com.lt.sdk.basic.listener;

import org.json.JSONObject;

/**
 * 带数据的完成回调；失败时数据为 null
 */
public interface ICompleteJCallback {
    void onResult(JSONObject data);
}
