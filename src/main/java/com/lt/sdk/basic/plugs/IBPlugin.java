/*
 * Adapter that gives every IPlugin method an empty body, so a plugin subclass overrides only the
 * callbacks it needs. Because the class is abstract, it must be subclassed before it can be
 * instantiated.
 */
package com.lt.sdk.basic.plugs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 插件基类：所有回调默认什么都不做
 */
public abstract class IBPlugin implements IPlugin {

    @Override
    public void onAppCreate(Context context) {
    }

    @Override
    public void doInit(Activity activity) {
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
