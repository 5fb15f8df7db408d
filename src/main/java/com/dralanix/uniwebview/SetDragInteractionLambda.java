/*
 * Forwards the captured enabled flag to setDragInteractionEnabled on the web view of whichever
 * container the function is applied to, returning Unit; the same instance can be applied to
 * several containers.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetDragInteractionLambda extends Lambda implements Function1 {
  public final boolean enabled;
  public SetDragInteractionLambda(boolean enabled) {
    super(1);
    this.enabled = enabled;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.setDragInteractionEnabled(enabled);
    return Unit.INSTANCE;
  }
}
