/*
 * Adapts the generic channel interface to the Huawei SDK. Each overridden lifecycle, payment and
 * order hook forwards directly to the HuaweiSDK singleton and adds no logic of its own.
 * isSupportMethod tells callers which optional channel methods this channel handles. Pausing hides
 * the SDK's floating window and resuming shows it again, so the window is only visible while the
 * activity is in the foreground.
 */
package com.lt.sdk.channel.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lt.sdk.basic.listener.ICompleteBCallback;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.channel.IBChannel;

import java.util.Arrays;

public class HuaweiChannel extends IBChannel {

    /**
     * Matching is exact and case-sensitive, so any name outside these three, such as "login",
     * makes isSupportMethod return false.
     */
    private final String[] supportedMethods = new String[]{"exit", "pay", "consumeOrder"};

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.asList(supportedMethods).contains(methodName);
    }

    @Override
    public void onAppCreate(Context context) {
        // The Context argument is not passed on.
        HuaweiSDK.getInstance().onAppCreate();
    }

    @Override
    public void doInit(Activity activity) {
        HuaweiSDK.getInstance().doInit(activity);
    }


    @Override
    public void onPause() {
        // Paired with onResume, which shows the window again.
        HuaweiSDK.getInstance().hideFloatWindow();
    }

    @Override
    public void onResume() {
        HuaweiSDK.getInstance().showFloatWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HuaweiSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void pay(PayParamsEntity params) {
        HuaweiSDK.getInstance().pay(params);
    }


    /**
     * Passes the order ID and callback unchanged to huaweiCompleteOrder.
     */
    @Override
    public void consumeOrder(String orderId, ICompleteBCallback callback) {
        HuaweiSDK.getInstance().huaweiCompleteOrder(orderId, callback);
    }


}
