package com.huawei.hms.ads;

import android.content.Context;

/**
 * Stand-in for HMS Ads' HwAds (Huawei's ad SDK is not rebuilt here): the SDK is initialised once
 * before ads load; a load before that fails.
 */
public class HwAds {
    public static boolean initialized = false;

    public static void init(Context context) {
        initialized = true;
    }
}
