/*
 * Payment result callback carrying the success flag, the product id and the order id.
 */
package com.lt.sdk.basic.listener.channel;

/**
 * 支付结果回调
 */
public interface IPayCompleteCallback {
    void onResult(boolean success, String productId, String orderId);
}
