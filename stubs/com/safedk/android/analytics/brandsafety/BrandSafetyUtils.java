package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for SafeDK's brand-safety click detection (SafeDK, an ad-monitoring SDK, is not rebuilt
 * here): it only logs the click that it is told of.
 */
public class BrandSafetyUtils {
    public static void detectAdClick(Uri uri, String sdkPackage) {
        android.util.Log.d("SafeDK", "click from " + sdkPackage + " to " + uri);
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
        android.util.Log.d("SafeDK", "click from " + sdkPackage + " to " + intent);
    }
}
