/*
 * Turns third-party cookie acceptance on or off for one container's web view through the
 * process-wide CookieManager singleton.
 */
package com.dralanix.uniwebview;

import android.webkit.CookieManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetAcceptThirdPartyCookiesAction extends Lambda implements Function1 {
    public final boolean accept;

    public SetAcceptThirdPartyCookiesAction(boolean accept) {
        super(1);
        this.accept = accept;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The setting is per web view, so other containers keep their own choice.
        CookieManager.getInstance().setAcceptThirdPartyCookies(it.webView, this.accept);
        return Unit.INSTANCE;
    }
}
