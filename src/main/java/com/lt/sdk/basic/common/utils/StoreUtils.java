/*
 * Thin wrappers over one private SharedPreferences file: every getter reads with a default, and
 * every setter saves one key with apply.
 */
package com.lt.sdk.basic.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 自己的 SharedPreferences（文件 lt_sdk_store）
 */
public class StoreUtils {
    /**
     * Renaming the file leaves values already saved, such as device_uuid, behind in the old file.
     */
    public static final String STORE_NAME = "lt_sdk_store";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getSharedPreferences(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write, but later reads in the same process see the new
        // value at once.
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, not null, which is what DeviceUuid checks for.
        return getSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, so it cannot be told apart from a stored 0.
        return getSharedPreferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static float getFloat(Context context, String key, float def) {
        return getSharedPreferences(context).getFloat(key, def);
    }

    public static void putFloat(Context context, String key, float value) {
        getSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    // 仅含静态成员，不应被实例化
    public StoreUtils() {
        throw null;
    }
}
