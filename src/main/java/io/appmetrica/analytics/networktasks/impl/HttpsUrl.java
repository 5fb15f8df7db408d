/*
 * Rewrites an http URL to https, keeping the rest of the address; null, empty and non-http input
 * is returned unchanged.
 */
package io.appmetrica.analytics.networktasks.impl;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class HttpsUrl {

    public final String url;

    public HttpsUrl(String originUrl) {
        url = upgradeToHttps(originUrl);
    }

    public static String upgradeToHttps(String originUrl) {
        if (originUrl != null && !originUrl.isEmpty()) {
            Uri parsedUri = Uri.parse(originUrl);
            // A relative path yields a null scheme, which areEqual handles without throwing.
            if (Intrinsics.areEqual("http", parsedUri.getScheme())) {
                return parsedUri.buildUpon().scheme("https").build().toString();
            }
        }
        return originUrl;
    }
}
