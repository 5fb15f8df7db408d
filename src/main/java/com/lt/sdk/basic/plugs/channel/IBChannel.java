/*
 * Base channel plugin whose defaults report no optional methods, ignore payments, confirm every
 * order consumption at once, and route exit either to the exit ad or to the SDK's default exit.
 * Subclasses override only the parts their channel handles.
 */
package com.lt.sdk.basic.plugs.channel;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.listener.ICompleteBCallback;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.IBPlugin;

/**
 * 渠道插件基类：每个方法都有默认实现，渠道只覆盖自己支持的部分。
 * 默认退出：远程配置打开退出广告时先展示退出广告，否则为 SDK 的默认退出处理。
 */
public abstract class IBChannel extends IBPlugin implements IChannel {

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public void invokeMethod(String methodName) {
        Log.d("channel invokeMethod not implemented:" + methodName);
    }

    @Override
    public void pay(PayParamsEntity payParams) {
    }

    @Override
    public void consumeOrder(String orderId, ICompleteBCallback callback) {
        // Success is reported at once and nothing else is checked, and callback must not be null.
        callback.onResult(true);
    }

    @Override
    public void exit() {
        if (SDKCenter.getInstance().isSupportExitAd()) {
            SDKCenter.getInstance().showExitAd();
        } else {
            // The main activity is fetched when the posted task runs, not when exit is called.
            SDKCenter.getInstance().runOnMainThread(() -> SDKTools.handleDefaultExit(SDKCenter.getInstance().getMainActivity()));
        }
    }
}
