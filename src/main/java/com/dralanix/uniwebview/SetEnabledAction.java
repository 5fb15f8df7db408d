/*
 * Stores a captured boolean in a container's enabled field when invoked.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetEnabledAction extends Lambda implements Function1 {
    public final boolean enabled;

    public SetEnabledAction(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Each invocation overwrites the previous value, and the same action object can be applied
        // to several containers.
        it.enabled = this.enabled;
        return Unit.INSTANCE;
    }
}
