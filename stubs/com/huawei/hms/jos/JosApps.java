package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for HMS's game-service entry (the game service is not rebuilt here).
 */
public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
