package com.safedk.android.utils;

/**
 * Stand-in for SafeDK's logger (SafeDK, an ad-monitoring SDK, is not rebuilt here): it writes to
 * the Android log.
 */
public class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
