/*
 * Static device checks (connectivity, developer or ADB settings, Android id) plus a two-press
 * exit. handleDefaultExit keeps the time of the last press in a static field shared by every
 * caller.
 */
package com.lt.sdk.basic.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 设备与网络相关工具，以及默认的退出处理
 */
public class SDKTools {
    /**
     * 默认退出：两次返回间隔在此毫秒内才退出
     */
    public static final long EXIT_PRESS_INTERVAL = 2000L;
    /**
     * 0 means no first press is pending; it is reset to 0 after exiting, so the next press starts
     * over.
     */
    public static long lastExitPressTime = 0;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, both count as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 开发者选项或 USB 调试是否打开
     */
    public static boolean isDeveloperOrAdbEnabled(Context context) {
        // Either global setting being nonzero is enough; a setting that is absent reads as 0.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
                || Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * 第一次调用提示“再按一次退出”，提示期间再次调用则退出游戏
     */
    public static void handleDefaultExit(Activity activity) {
        if (activity == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Presses at t=10000 and t=11500 are 1500 ms apart, under 2000, so the second exits; a
        // press at t=12500 would be 2500 ms apart and show the tip again instead.
        if (now - lastExitPressTime < EXIT_PRESS_INTERVAL) {
            lastExitPressTime = 0;
            DialogUtils.exitGame(activity);
        } else {
            lastExitPressTime = now;
            DialogUtils.showTimedToast(activity, ResourceHelper.getString(activity, "R.string.exit_press_again_tip"), EXIT_PRESS_INTERVAL);
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes an empty string, so callers only need to test for emptiness.
        return androidId == null ? "" : androidId;
    }

    // 仅含静态成员，不应被实例化
    public SDKTools() {
        throw null;
    }
}
