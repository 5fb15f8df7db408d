/*
 * Generic result listener: onSuccess carries a typed result, onError a message string.
 */
package com.lt.sdk.basic.api;

/**
 * 接口请求结果监听
 */
public interface IApiListener<T> {
    void onSuccess(T result);

    void onError(String message);
}
