package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for HMS's app-update client (the update service and its app store are not rebuilt
 * here): there is no store to hold a newer version, so every check answers status 3, no update,
 * on the main thread.
 */
public class AppUpdateClient {
    public static final int NO_UPGRADE_INFO = 3;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onUpdateInfo(new Intent().putExtra("status", NO_UPGRADE_INFO)));
    }

    /**
     * Only asked for with an update that a check answered, which this stand-in never does.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
