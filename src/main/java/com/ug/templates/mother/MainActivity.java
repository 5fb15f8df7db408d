/*
 * Host Activity that registers itself as Unity's current activity and forwards each lifecycle
 * callback, activity results and key presses to SDKPlatform. Every override calls super first and
 * then the SDK, so the SDK always sees a state the framework has already entered.
 */
package com.ug.templates.mother;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lt.sdk.basic.SDKPlatform;
import com.unity3d.player.UnityPlayer;

/**
 * 游戏主Activity（Unity 的那一部分只有 UnityPlayer.currentActivity）：生命周期交给 SDK，并初始化 SDK
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any SDK call, so code that reads Unity's current activity during onCreate or
        // initSDK finds this one.
        UnityPlayer.currentActivity = this;
        // The create event is forwarded before initSDK, so the SDK sees the lifecycle start before
        // its own setup.
        SDKPlatform.getInstance().onCreate();
        SDKPlatform.getInstance().initSDK(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKPlatform.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKPlatform.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKPlatform.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKPlatform.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKPlatform.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKPlatform.getInstance().onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        SDKPlatform.getInstance().onUserLeaveHint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK sees the key first; when it returns true, super.onKeyDown is skipped and the
        // Activity's default handling does not run.
        return SDKPlatform.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
