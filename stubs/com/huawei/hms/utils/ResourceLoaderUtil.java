package com.huawei.hms.utils;

import android.content.Context;

/**
 * Stand-in for HMS's resource loader (the HMS kits are not rebuilt here): the kits here show no
 * texts of their own, so the context they would load them with is not needed.
 */
public class ResourceLoaderUtil {
    public static void setmContext(Context context) {
    }
}
