/*
 * Completion callback pairing a success flag with a JSON result object.
 */
package com.lt.sdk.basic.listener;

import org.json.JSONObject;

/**
 * 带成功标志和数据的完成回调；失败时数据为 null
 */
public interface ICompleteBJCallback {
    void onResult(boolean success, JSONObject data);
}
