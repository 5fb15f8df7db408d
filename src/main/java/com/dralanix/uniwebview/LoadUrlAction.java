/*
 * Loads a captured URL into a container's web view when invoked.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadUrlAction extends Lambda implements Function1 {
    public final String url;

    public LoadUrlAction(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        String url = this.url;
        // A null URL is passed on as an empty string, so loadUrl never receives null from here.
        if (url == null) {
            url = "";
        }
        it.webView.loadUrl(url);
        return Unit.INSTANCE;
    }
}
