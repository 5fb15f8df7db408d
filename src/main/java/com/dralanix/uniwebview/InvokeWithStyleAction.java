package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies a style to the given container, which must not be null.
 */
public final class InvokeWithStyleAction extends Lambda implements Function1 {
    public final boolean flag;
    public final int mode;
    public final float scale;
    public final String identifier;

    public InvokeWithStyleAction(boolean z, int i, float f, String str) {
        super(1);
        this.flag = z;
        this.mode = i;
        this.scale = f;
        this.identifier = str;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The first transition argument is always false here; the other four come unchanged from
        // the constructor.
        it.transition(false, this.flag, this.mode, this.scale, this.identifier);
        return Unit.INSTANCE;
    }
}
