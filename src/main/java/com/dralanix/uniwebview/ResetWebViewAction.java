/*
 * Stateless action, shared through INSTANCE, that resets a container's web view; a null container
 * makes the check throw before reset is called.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetWebViewAction extends Lambda implements Function1 {
    public static final ResetWebViewAction INSTANCE = new ResetWebViewAction();

    public ResetWebViewAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        it.webView.reset();
        return Unit.INSTANCE;
    }
}
