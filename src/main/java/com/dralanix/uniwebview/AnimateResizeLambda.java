package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resizes the invoked container's web view to width and height, passing the animate flag unchanged
 * to animateResize.
 */
final public class AnimateResizeLambda extends Lambda implements Function1 {
  public final int width;
  public final int height;
  public final boolean animate;
  public AnimateResizeLambda(int width, int height, boolean animate) {
    super(1);
    this.width = width;
    this.height = height;
    this.animate = animate;
  }
  @Override
  public Object invoke(Object o) {
      WebViewContainer it = (WebViewContainer)o;
      Intrinsics.checkNotNullParameter(it, "it");
      it.webView.animateResize(width, height, animate);
      return Unit.INSTANCE;
  }
}
