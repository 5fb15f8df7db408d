/*
 * Callback invoked once an operation finishes, carrying no result data.
 */
package com.lt.sdk.basic.listener;

/**
 * 无参完成回调
 */
public interface ICompleteCallback {
    void onComplete();
}
