/*
 * Reports, as a Boolean, whether forward navigation is available for a container by checking the
 * holder's web view first and then the main web view.
 */
package com.dralanix.uniwebview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanGoForwardCheck extends Lambda implements Function1 {
    public static final CanGoForwardCheck INSTANCE = new CanGoForwardCheck();

    public CanGoForwardCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        WebViewManager contentWebView = it.webView;
        WebView webView = contentWebView.holder.webView;
        // True if the holder has a web view that can go forward, or else if the main one can; a
        // null holder web view skips straight to the second check.
        return Boolean.valueOf((webView != null && webView.canGoForward()) || contentWebView.canGoForward());
    }
}
