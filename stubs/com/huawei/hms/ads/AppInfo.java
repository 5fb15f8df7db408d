package com.huawei.hms.ads;

import android.content.Context;

/**
 * Stand-in for HMS Ads' AppInfo (Huawei's ad SDK is not rebuilt here): the app an ad promotes. The
 * placeholder ads of this stand-in promote no app, so none is made.
 */
public abstract class AppInfo {
    public abstract String getAppName();

    public abstract String getVersionName();

    public abstract String getDeveloperName();

    public abstract void showPrivacyPolicy(Context context);

    public abstract void showPermissionPage(Context context);
}
