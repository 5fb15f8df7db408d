/*
 * Writes a captured boolean into a container's flag field when invoked, overwriting any earlier
 * value.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetFlagAction extends Lambda implements Function1 {
    public final boolean value;

    public SetFlagAction(boolean value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        // A null container throws here, leaving flag untouched.
        Intrinsics.checkNotNullParameter(it, "it");
        it.flag = this.value;
        return Unit.INSTANCE;
    }
}
