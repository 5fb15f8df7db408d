package com.lt.sdk.basic.plugs.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.listener.ICompleteBCallback;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.IPlugin;

/**
 * 渠道插件基类：每个方法都有默认实现，渠道只覆盖自己支持的部分。
 * 默认退出为 SDK 的默认退出处理。
 */
public abstract class IBChannel implements IChannel, IPlugin {

    @Override
    public void onAppCreate(Context context) {
    }

    @Override
    public void doInit(Activity activity) {
    }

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
        callback.onResult(true);
    }

    @Override
    public void exit() {
        SDKCenter.getInstance().runOnMainThread(() -> SDKTools.handleDefaultExit(SDKCenter.getInstance().getMainActivity()));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
