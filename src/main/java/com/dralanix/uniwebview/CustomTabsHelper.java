/*
 * Picks the service that will back a Custom Tab. It queries the package manager for every service
 * that answers the Custom Tabs service action and looks up the activity that would open a plain
 * http URL. It returns the service from that default browser's package when one exists, otherwise
 * the first service found, or null when none are found. Debug log lines record the lookup and the
 * list of services.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class CustomTabsHelper {
    public static ResolveInfo findCustomTabsServiceInfo(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        UniWebViewLogger logger = UniWebViewLogger.instance;
        String message = "Checking CustomTabsService resolve info.";
        Intrinsics.checkNotNullParameter(message, "message");
        logger.log(LogLevel.DEBUG, message);

        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> availableServices = packageManager.queryIntentServices(serviceIntent, 0);

        Intrinsics.checkNotNullExpressionValue(availableServices, "activity.packageManager.…ervices(serviceIntent, 0)");
        String resolvedMessage = "Resolved information: " + availableServices;
        Intrinsics.checkNotNullParameter(resolvedMessage, "message");
        logger.log(LogLevel.DEBUG, resolvedMessage);

        // A bare http URI is enough to find which app handles web links by default, and a null
        // result or missing activity info leaves the package name null.
        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo defaultBrowserInfo = activity.getPackageManager().resolveActivity(browserIntent, 0);

        String defaultBrowserPackageName = defaultBrowserInfo == null || defaultBrowserInfo.activityInfo == null
                ? null : defaultBrowserInfo.activityInfo.packageName;

        ResolveInfo resolveInfo = null;
        if (defaultBrowserPackageName != null) {
            // Prefer the service provided by the default browser.
            for (ResolveInfo service : availableServices) {
                String packageName = service.serviceInfo.packageName;
                // A null-safe comparison: the default name is non-null in this branch, so a
                // service with a null package never matches.
                if (packageName == null ? defaultBrowserPackageName == null : packageName.equals(defaultBrowserPackageName)) {
                    resolveInfo = service;
                    break;
                }
            }

            if (resolveInfo == null) {
                // If the default browser offers no such service, the first service in the list is
                // used, or null when the list is empty.
                resolveInfo = CollectionsKt.firstOrNull(availableServices);
            }
        } else {
            resolveInfo = CollectionsKt.firstOrNull(availableServices);
        }

        return resolveInfo;
    }
}
