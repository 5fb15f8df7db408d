package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetBoundsLambda extends Lambda implements Function1 {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public SetBoundsLambda(int left, int top, int right, int bottom) {
    super(1);
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
  /**
   * Passes left, top, right and bottom to the container's setBounds in that order, without
   * checking them.
   */
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.setBounds(left, top, right, bottom);
    return Unit.INSTANCE;
  }
}
