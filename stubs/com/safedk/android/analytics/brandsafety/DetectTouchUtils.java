package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

/**
 * Stand-in for SafeDK's touch detection (SafeDK, an ad-monitoring SDK, is not rebuilt here): it
 * only logs the touch that it is told of.
 */
public class DetectTouchUtils {
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        android.util.Log.v("SafeDK", "touch in " + sdkPackage + ": " + event);
    }
}
