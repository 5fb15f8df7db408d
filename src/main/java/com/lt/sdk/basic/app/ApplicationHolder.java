/*
 * Static hooks that take the host Application's lifecycle calls and act only in the main process,
 * the one whose name equals the package name. attachBaseContext stores the Application and starts
 * Log. onApplicationCreate then initialises PluginManager and registers activity callbacks that
 * report each activity phase to SDKCenter. registerActivityLifecycle reads the stored application
 * field, so attachBaseContext must run first; onLowMemory and onTrimMemory only log.
 */
package com.lt.sdk.basic.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lt.sdk.basic.activity.privacy.StringBuilderUtils;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.plugs.PluginManager;

public class ApplicationHolder {
    /**
     * Looks for the running process whose pid matches this one; if none matches, the name stays
     * empty and the result is false, while any exception makes the result true.
     */
    public static boolean isMainProcess(Context context) {
        //1. 获取当前进程的名称
        String currentProcessName = "";
        try {
            String packageName = context.getPackageName();
            int currentProcessId = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == currentProcessId) {
                    currentProcessName = processInfo.processName;
                }
            }
            //2. 判断是否为主进程
            if (!packageName.equals(currentProcessName)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Set only by attachBaseContext in the main process; stays null in other processes.
     */
    public static Application application;

    public static void attachBaseContext(Application app, Context base) {
        //base调用一次
        if (isMainProcess(app)) {
            application = app;
            Log.init();
            android.util.Log.d("LTSDK", "base call attachBaseContext");
        }
    }

    public static Application getCurrApplication() {
        return application;
    }

    public static void onApplicationCreate(Application app) {
        if (isMainProcess(app)) {
            android.util.Log.d("LTSDK", "base call onApplicationCreate");
            //base调用一次
            //初始化SDK
            PluginManager.getInstance().initialize(app);
            //注册页面的声明周期
            registerActivityLifecycle();
        }
    }

    public static void onLowMemory(Application app) {
        if (isMainProcess(app)) {
            android.util.Log.d("LTSDK", "base call onLowMemory");
        }
    }

    /**
     * The level is only logged; no memory is released at any level.
     */
    public static void onTrimMemory(Application app, int level) {
        if (isMainProcess(app)) {
            android.util.Log.d("LTSDK", "base call onTrimMemory level:" + level);
        }

    }

    public static void registerActivityLifecycle() {
        // The callbacks below run for every activity in the app, logging its class name and
        // passing the matching SDKCenter phase; calling this method twice would register a second
        // set and double every report.
        if (isMainProcess(application)) {
            android.util.Log.d("LTSDK", "registerActivityLifecycle");
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Log.d(StringBuilderUtils.newBuilder("onActivityCreated name:").append(activity.getClass().getName()).toString());
                    SDKCenter.getInstance().sendActivityPhases(SDKCenter.ActivityPhasesEnum.CREATE, activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    Log.d(StringBuilderUtils.newBuilder("onActivityStarted name:").append(activity.getClass().getName()).toString());
                    SDKCenter.getInstance().sendActivityPhases(SDKCenter.ActivityPhasesEnum.START, activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Log.d(StringBuilderUtils.newBuilder("onActivityResumed name:").append(activity.getClass().getName()).toString());
                    SDKCenter.getInstance().sendActivityPhases(SDKCenter.ActivityPhasesEnum.RESUME, activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Log.d(StringBuilderUtils.newBuilder("onActivityPaused name:").append(activity.getClass().getName()).toString());
                    SDKCenter.getInstance().sendActivityPhases(SDKCenter.ActivityPhasesEnum.PAUSE, activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    Log.d(StringBuilderUtils.newBuilder("onActivityStopped name:").append(activity.getClass().getName()).toString());
                    SDKCenter.getInstance().sendActivityPhases(SDKCenter.ActivityPhasesEnum.STOP, activity);
                }

                // Saving instance state has no matching phase, so nothing is logged or forwarded.
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    Log.d(StringBuilderUtils.newBuilder("onActivityDestroyed name:").append(activity.getClass().getName()).toString());
                    SDKCenter.getInstance().sendActivityPhases(SDKCenter.ActivityPhasesEnum.DESTROY, activity);
                }
            });
        }
    }

    // 仅含静态成员，不应被实例化
    public ApplicationHolder() {
        // Throwing here makes every construction attempt fail with a NullPointerException.
        throw null;
    }

}
