/*
 * Passes the captured allowed flag to setAllowHTTPAuthPopUpWindow on the given container's web
 * view and returns Unit; the flag cannot change after construction, so each setting needs its own
 * instance.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetHttpAuthPopUpLambda extends Lambda implements Function1 {
  public final boolean allowed;
  public SetHttpAuthPopUpLambda(boolean allowed) {
    super(1);
    this.allowed = allowed;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.setAllowHTTPAuthPopUpWindow(allowed);
    return Unit.INSTANCE;
  }
}
