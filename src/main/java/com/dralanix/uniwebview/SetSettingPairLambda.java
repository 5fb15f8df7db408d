/*
 * Passes one named setting and its string value, both captured at construction, to setSetting on
 * the web view of whichever container the function is applied to; setSetting decides how the name
 * and value are read.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetSettingPairLambda extends Lambda implements Function1 {
    public final String name;
    public final String value;
    public SetSettingPairLambda(String name, String value) {
        super(1);
        this.name = name;
        this.value = value;
    }
    @Override
    public Object invoke(Object o) {
        WebViewContainer it = (WebViewContainer)o;
        Intrinsics.checkNotNullParameter(it, "it");
        it.webView.setSetting(name, value);
        return Unit.INSTANCE;
    }
}
