/*
 * Stateless action that raises a container's frame layout above its sibling views; the shared
 * INSTANCE can be reused for every container because nothing is captured.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BringToFrontAction extends Lambda implements Function1 {
    public static final BringToFrontAction INSTANCE = new BringToFrontAction();

    public BringToFrontAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        // A null container fails here before any view is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        it.frameLayout.bringToFront();
        return Unit.INSTANCE;
    }
}
