/*
 * Application subclass that hands attachBaseContext, onCreate and the two memory callbacks to
 * ApplicationHolder after the framework's own handling. It passes itself and, where given, the
 * base context or the trim level.
 */
package com.ug.templates.mother;

import android.app.Application;
import android.content.Context;

import com.lt.sdk.basic.app.ApplicationHolder;

/**
 * 宿主 Application：把生命周期交给 SDK
 */
public class MainApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super, so this application already has its base context attached when the
        // holder sees it.
        ApplicationHolder.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.onApplicationCreate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ApplicationHolder.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ApplicationHolder.onTrimMemory(this, level);
    }
}
