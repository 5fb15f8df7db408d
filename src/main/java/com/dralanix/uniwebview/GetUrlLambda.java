/*
 * Returns the current URL reported by the given container's web view through getUrl, using one
 * shared stateless INSTANCE that can be reused for every container.
 */
package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class GetUrlLambda extends Lambda implements Function1 {

    final public static GetUrlLambda INSTANCE = new GetUrlLambda();

    @Override
    public Object invoke(Object o) {
        WebViewContainer it = (WebViewContainer)o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.webView.getUrl();
    }

    public GetUrlLambda() {
        super(1);
    }
}
