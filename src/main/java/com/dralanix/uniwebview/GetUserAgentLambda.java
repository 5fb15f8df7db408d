/*
 * Reads the user agent string from the given container's web view and returns it as the function
 * result; the static INSTANCE holds no state, so one object serves every call.
 */
package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class GetUserAgentLambda extends Lambda implements Function1 {

    final public static GetUserAgentLambda INSTANCE = new GetUserAgentLambda();

    @Override
    public Object invoke(Object o) {
        WebViewContainer it = (WebViewContainer)o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.webView.getUserAgent();
    }

    public GetUserAgentLambda() {
        super(1);
    }
}
