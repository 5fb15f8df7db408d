/*
 * Completion callback that delivers a JSON array result to its caller.
 */
package com.lt.sdk.basic.listener;

import org.json.JSONArray;

/**
 * 带数组数据的完成回调，如补单时下发的订单列表
 */
public interface ICompleteJACallback {
    void onResult(JSONArray data);
}
