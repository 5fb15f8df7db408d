package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resizes the invoked container's web view from startPosition to endPosition, passing the animate
 * flag unchanged to animateResize.
 */
final public class AnimateResizeLambda extends Lambda implements Function1 {
  public final int startPosition;
  public final int endPosition;
  public final boolean animate;
  public AnimateResizeLambda(int startPosition, int endPosition, boolean animate) {
    super(1);
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.animate = animate;
  }
  @Override
  public Object invoke(Object o) {
      WebViewContainer it = (WebViewContainer)o;
      Intrinsics.checkNotNullParameter(it, "it");
      it.webView.animateResize(startPosition, endPosition, animate);
      return Unit.INSTANCE;
  }
}
