/*
 * Captures an activity's launching intent, plus the app id and package name that the given
 * provider reports for it, as final fields.
 */
package com.appsflyer.internal;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityData {
    public final String appId;
    public final Intent intent;
    public final String packageName;

    public ActivityData(Activity activity, ActivityDataProvider provider) {
        // Both arguments are required; a null one throws before any field is set.
        Intrinsics.checkNotNullParameter(activity, "");
        Intrinsics.checkNotNullParameter(provider, "");
        this.intent = activity.getIntent();
        this.appId = provider.getAppId(activity);
        this.packageName = provider.getPackageName(activity);
    }
}
