/*
 * Turns a three-part resource name into an id in the app's own package, then uses that id to find
 * a view, read a string or show a toast.
 */
package com.lt.sdk.basic.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

/**
 * 按名字 "R.类型.名字" 在运行时查找宿主包的资源，如 "R.layout.floating_logo_layout"
 */
public class ResourceHelper {

    /**
     * 找不到时返回 0
     */
    public static int getIdentifier(Context context, String name) {
        // "R.string.app_name" splits into R, string and app_name: parts[1] is the type and
        // parts[2] the name, and parts[0] is not checked.
        String[] parts = name.split("\\.");
        // Any other shape, such as "layout.main" with two parts, gives 0.
        if (parts.length != 3) {
            return 0;
        }
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }

    public static View getView(Activity activity, String name) {
        return activity.findViewById(getIdentifier(activity, name));
    }

    public static View getViewByWindow(Window window, String name) {
        return window.findViewById(getIdentifier(window.getContext(), name));
    }

    public static String getString(Context context, String name) {
        // getString with id 0 throws Resources.NotFoundException, so an unknown name fails here
        // instead of returning a value.
        return context.getString(getIdentifier(context, name));
    }

    public static void showTip(Activity activity, String name) {
        Toast.makeText(activity, getString(activity, name), Toast.LENGTH_SHORT).show();
    }

    // 仅含静态成员，不应被实例化
    public ResourceHelper() {
        throw null;
    }
}
