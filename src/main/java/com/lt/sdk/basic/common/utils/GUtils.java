/*
 * Window helpers for immersive full-screen display and for reading the status bar height.
 * setFullScreen removes the title and sets the fullscreen window flag, then delegates to
 * setHideVirtualKey to hide the navigation and status bars.
 */
package com.lt.sdk.basic.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口显示相关工具
 */
public class GUtils {

    /**
     * 隐藏虚拟按键与状态栏（沉浸式）
     */
    public static void setHideVirtualKey(Window window) {
        // A null window is ignored, so a getWindow() result can be passed without a check.
        if (window == null) {
            return;
        }
        // IMMERSIVE_STICKY lets the bars come back briefly on a swipe and then hide again; the
        // LAYOUT_ flags lay content out as if the bars were absent, so it does not resize when
        // they appear.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 全屏、无标题栏，须在 setContentView 之前调用
     */
    public static void setFullScreen(Activity activity) {
        // requestWindowFeature throws once content has been set, hence the rule that this runs
        // before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setHideVirtualKey(activity.getWindow());
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimen by name; an id of 0 means not found, and the method then
        // returns 0 pixels.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    // 仅含静态成员，不应被实例化
    public GUtils() {
        throw null;
    }
}
