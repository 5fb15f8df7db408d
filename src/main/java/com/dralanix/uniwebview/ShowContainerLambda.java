/*
 * Makes the given container visible by calling its setVisible with true and returns Unit; the
 * single static INSTANCE holds no state and can be shared by every caller.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class ShowContainerLambda extends Lambda implements Function1 {

    final public static ShowContainerLambda INSTANCE = new ShowContainerLambda();

    @Override
    public Object invoke(Object o) {
        WebViewContainer it = (WebViewContainer)o;
        Intrinsics.checkNotNullParameter(it, "it");
        it.setVisible(true);
        return Unit.INSTANCE;
    }

    public ShowContainerLambda() {
        super(1);
    }
}
