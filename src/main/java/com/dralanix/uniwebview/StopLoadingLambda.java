package com.dralanix.uniwebview;

import kotlin_old.Unit;
import kotlin_old.jvm.functions.Function1;
import kotlin_old.jvm.internal.Intrinsics;
import kotlin_old.jvm.internal.Lambda;

/**
 * Stops the current load on the container's web view. It holds no state, so the single INSTANCE is
 * shared.
 */
final public class StopLoadingLambda extends Lambda implements Function1 {

  final public static StopLoadingLambda INSTANCE = new StopLoadingLambda();

  @Override
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.stopLoading();
    return Unit.INSTANCE;
  }

  public StopLoadingLambda() {
    super(1);
  }
}
