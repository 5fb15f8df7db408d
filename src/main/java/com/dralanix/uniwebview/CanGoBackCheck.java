/*
 * Reports, as a Boolean, whether back navigation is available for a container, looking at both the
 * holder's web view and the main web view.
 */
package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanGoBackCheck extends Lambda implements Function1 {
    public static final CanGoBackCheck INSTANCE = new CanGoBackCheck();

    public CanGoBackCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        WebViewManager contentWebView = it.webView;
        // Yields true as soon as the holder holds any web view, without asking that view; only
        // otherwise does the main web view's own canGoBack decide.
        return Boolean.valueOf(contentWebView.holder.webView != null || contentWebView.canGoBack());
    }
}
