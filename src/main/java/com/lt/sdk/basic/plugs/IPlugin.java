/*
 * Plugin contract made up of an app-creation hook, an init hook that takes the Activity, and
 * forwarded main Activity lifecycle and result callbacks.
 */
package com.lt.sdk.basic.plugs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 插件接口：Application 创建时 onAppCreate，游戏 initSDK 时 doInit，之后接收主Activity生命周期
 */
public interface IPlugin {
    void onAppCreate(Context context);

    void doInit(Activity activity);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
