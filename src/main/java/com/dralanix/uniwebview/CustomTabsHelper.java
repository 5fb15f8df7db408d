package com.dralanix.uniwebview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finds the Custom Tabs service to bind to, preferring the one from the default browser's package.
 * Returns null when no installed app offers the service.
 */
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
        UniWebViewLogger logger2 = UniWebViewLogger.instance;
        String message2 = "Resolved information: " + availableServices;
        Intrinsics.checkNotNullParameter(message2, "message");
        logger2.log(LogLevel.DEBUG, message2);

        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo defaultBrowserInfo = activity.getPackageManager().resolveActivity(browserIntent, 0);

        String defaultBrowserPackageName = defaultBrowserInfo == null || defaultBrowserInfo.activityInfo == null
                ? null : defaultBrowserInfo.activityInfo.packageName;

        ResolveInfo resolveInfo = null;
        if (defaultBrowserPackageName != null) {
            // Prefer the service provided by the default browser.
            for (Object obj : availableServices) {
                String packageName = ((ResolveInfo) obj).serviceInfo.packageName;
                if (packageName == null ? defaultBrowserPackageName == null : packageName.equals(defaultBrowserPackageName)) {
                    resolveInfo = (ResolveInfo) obj;
                    break;
                }
            }

            // No service came from the default browser, so fall back to the first listed service,
            // as the branch below does.
            if (resolveInfo == null) {
                resolveInfo = CollectionsKt.firstOrNull(availableServices);
            }
        } else {
            resolveInfo = CollectionsKt.firstOrNull(availableServices);
        }

        return resolveInfo;
    }
}
