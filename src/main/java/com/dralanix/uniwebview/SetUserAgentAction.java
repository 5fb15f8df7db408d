/*
 * Passes a captured user-agent string to a container's web view when invoked.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetUserAgentAction extends Lambda implements Function1 {
    public final String userAgent;

    public SetUserAgentAction(String userAgent) {
        super(1);
        this.userAgent = userAgent;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The string, null included, is handed on unchanged; any defaulting is up to setUserAgent.
        it.webView.setUserAgent(this.userAgent);
        return Unit.INSTANCE;
    }
}
