/*
 * Stops any page load in progress on the given container's web view through stopLoading and
 * returns Unit, using one shared stateless INSTANCE that can be applied to any container.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
