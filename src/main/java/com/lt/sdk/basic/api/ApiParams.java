/*
 * Collects request parameters in insertion order through chained addParam calls.
 */
package com.lt.sdk.basic.api;

import android.text.TextUtils;

import com.lt.sdk.basic.common.log.Log;

import java.util.LinkedHashMap;

/**
 * HTTP请求参数集合
 * <p>
 * 链式调用示例：
 * ApiParams params = new ApiParams()
 *     .addParam("key", "value")
 *     .addParam("key2", "value2");
 */
public final class ApiParams {

    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public ApiParams addParam(String key, String value) {
        // Empty or null keys and values are logged and skipped; a repeated key replaces the value
        // but keeps its first position in the LinkedHashMap order.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            Log.d("ApiParams ignore empty param. key:" + key + ";val:" + value);
        } else {
            params.put(key, value);
        }
        return this;
    }

}
