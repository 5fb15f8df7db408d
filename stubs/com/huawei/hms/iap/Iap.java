package com.huawei.hms.iap;

import android.app.Activity;

/**
 * Stand-in for HMS's in-app purchases entry (the IAP kit and its billing are not rebuilt here).
 * Billing answers unpaid: the user cancels every pay screen. Only a test sets paid, and then the
 * user pays.
 */
public class Iap {
    public static boolean paid = false;

    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
