/*
 * Opens the URL stored for a named Custom Tabs holder. The holder is looked up in the shared
 * manager's map by session name; if it has a connected client, a session is created once and
 * reused, the intent is built with an optional toolbar color, and the URL is launched from the
 * holder's context. An unknown name does nothing.
 */
package com.dralanix.uniwebview;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchCustomTabAction extends Lambda implements Function0 {
    public final String sessionName;

    @Override
    public final Object invoke() {
        String name = this.sessionName;
        SafeBrowsingManager manager = SafeBrowsingManager.instance;
        manager.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        CustomTabsHolder customTabsHolder = manager.holders.get(name);
        if (customTabsHolder != null) {
            CustomTabsClient customTabsClient = customTabsHolder.client;
            if (customTabsClient != null) {
                if (customTabsHolder.session == null) {
                    // Created lazily on the first launch and kept on the holder, so later launches
                    // reuse the same session and callback.
                    customTabsHolder.session = customTabsClient.newSession(new SafeBrowsingCallback(customTabsHolder));
                }
                CustomTabsSession session = customTabsHolder.session;
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                Number toolbarColor = customTabsHolder.toolbarColor;
                if (toolbarColor != null) {
                    builder.setToolbarColor(toolbarColor.intValue());
                }
                launchUrlWithClickDetection(builder.build(), customTabsHolder.context, Uri.parse(customTabsHolder.url));
            } else {
                // No client connected yet: remember the launch request.
                customTabsHolder.pending = true;
            }
        }
        return Unit.INSTANCE;
    }

    public LaunchCustomTabAction(String sessionName) {
        super(0);
        this.sessionName = sessionName;
    }

    /**
     * Always logs the call first; a null URI then returns without reporting or launching,
     * otherwise the URI goes to an ad-click detector before the intent launches it.
     */
    public static void launchUrlWithClickDetection(CustomTabsIntent customTabsIntent, Context context, Uri uri) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        if (uri == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(uri, "com.dralanix.uniwebview");
        customTabsIntent.launchUrl(context, uri);
    }
}
