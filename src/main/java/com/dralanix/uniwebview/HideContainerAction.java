package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the given container, which must not be null, with the given transition.
 */
public final class HideContainerAction extends Lambda implements Function1 {
    public final boolean fade;
    public final int edge;
    public final float duration;
    public final String identifier;

    public HideContainerAction(boolean fade, int edge, float duration, String identifier) {
        super(1);
        this.fade = fade;
        this.edge = edge;
        this.duration = duration;
        this.identifier = identifier;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The first transition argument is always false here; the other four come unchanged from
        // the constructor.
        it.transition(false, this.fade, this.edge, this.duration, this.identifier);
        return Unit.INSTANCE;
    }
}
