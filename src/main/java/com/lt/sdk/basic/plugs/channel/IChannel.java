/*
 * Contract that ChannelManager receives from a "channel" config entry: setup with the Activity,
 * optional named methods queried by isSupportMethod and run by invokeMethod, payment, order
 * consumption with a completion callback, and exit.
 */
package com.lt.sdk.basic.plugs.channel;

import android.app.Activity;

import com.lt.sdk.basic.listener.ICompleteBCallback;
import com.lt.sdk.basic.model.channel.PayParamsEntity;

/**
 * 渠道插件接口
 */
public interface IChannel {
    void doInit(Activity activity);

    boolean isSupportMethod(String methodName);

    void invokeMethod(String methodName);

    void pay(PayParamsEntity payParams);

    void consumeOrder(String orderId, ICompleteBCallback callback);

    void exit();
}
