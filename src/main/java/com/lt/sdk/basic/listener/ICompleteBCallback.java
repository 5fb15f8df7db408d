/*
 * Completion callback that reports only whether an operation succeeded.
 */
package com.lt.sdk.basic.listener;

/**
 * 带成功标志的完成回调
 */
public interface ICompleteBCallback {
    void onResult(boolean success);
}
