package com.appsflyer.internal;

import android.app.Activity;

/**
 * Stand-in for the attribution SDK's activity data provider (served by no registry): the two
 * look-ups that ActivityData calls; its caller hands it in.
 */
public interface ActivityDataProvider {
    String getAppId(Activity activity);

    String getPackageName(Activity activity);
}
