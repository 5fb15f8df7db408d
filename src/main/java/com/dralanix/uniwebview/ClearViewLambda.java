/*
 * Clears the given container's web view through clearView and returns Unit, using one shared
 * stateless INSTANCE that can be applied to any container.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class ClearViewLambda extends Lambda implements Function1 {

  final public static ClearViewLambda INSTANCE = new ClearViewLambda();

  @Override
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.clearView();
    return Unit.INSTANCE;
  }

  public ClearViewLambda() {
    super(1);
  }
}
