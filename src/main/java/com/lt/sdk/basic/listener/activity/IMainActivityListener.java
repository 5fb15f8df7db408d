/*
 * Mirrors each main Activity lifecycle callback plus onActivityResult, so a listener receives
 * every stage along with its original codes.
 */
package com.lt.sdk.basic.listener.activity;

import android.content.Intent;

/**
 * 游戏主Activity生命周期监听，SDKPlatform 依次转发
 */
public interface IMainActivityListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
