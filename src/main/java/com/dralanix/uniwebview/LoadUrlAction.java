package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadUrlAction extends Lambda implements Function1 {
    public final String url;

    public LoadUrlAction(String str) {
        super(1);
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        String str = this.url;
        // A null url is loaded as the empty string rather than passed on as null.
        if (str == null) {
            str = "";
        }
        it.webView.loadUrl(str);
        return Unit.INSTANCE;
    }
}
