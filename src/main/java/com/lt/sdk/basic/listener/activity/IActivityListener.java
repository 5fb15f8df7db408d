/*
 * Single-method hook that receives the Activity which reached a lifecycle stage.
 */
package com.lt.sdk.basic.listener.activity;

import android.app.Activity;

/**
 * 任一Activity进入某个生命周期阶段时回调
 */
public interface IActivityListener {
    void onActivity(Activity activity);
}
