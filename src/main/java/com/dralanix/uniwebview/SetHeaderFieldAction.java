/*
 * Adds or removes one custom header entry in the configuration of a container's web view,
 * depending on the captured key and value.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SetHeaderFieldAction extends Lambda implements Function1 {
    public final String headerKey;
    public final String headerValue;

    public SetHeaderFieldAction(String key, String value) {
        super(1);
        this.headerKey = key;
        this.headerValue = value;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        WebViewManager contentWebView = it.webView;
        String key = this.headerKey;
        String value = this.headerValue;
        contentWebView.getClass();
        // A null key throws here, before the blank check is reached.
        Intrinsics.checkNotNullParameter(key, "key");
        // A blank key, such as one made of three spaces, only logs a critical message and leaves
        // the headers as they were.
        if (StringsKt.isBlank(key)) {
            UniWebViewLogger logger = UniWebViewLogger.instance;
            logger.getClass();
            String message = "Trying to set null or empty key for header field. Please check you have set correct key.";
            Intrinsics.checkNotNullParameter(message, "message");
            logger.log(LogLevel.CRITICAL, message);
        } else if (value == null) {
            contentWebView.config.headers.remove(key);
        } else {
            contentWebView.config.headers.put(key, value);
        }
        return Unit.INSTANCE;
    }
}
