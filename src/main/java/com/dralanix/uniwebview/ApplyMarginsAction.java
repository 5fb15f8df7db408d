/*
 * Captures four margin values and, when invoked with a web view container, passes them unchanged
 * to that container's decorator in left, top, right, bottom order.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyMarginsAction extends Lambda implements Function1 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ApplyMarginsAction(float left, float top, float right, float bottom) {
        // The arity of 1 matches invoke taking a single container argument.
        super(1);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        it.decorator.setMargins(this.left, this.top, this.right, this.bottom);
        return Unit.INSTANCE;
    }
}
