package com.huawei.hms.api;

import android.app.Application;

/**
 * Stand-in for HMS's base utilities (the HMS kits are not rebuilt here): the kits here need no
 * application, so registering one does nothing.
 */
public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
    }
}
