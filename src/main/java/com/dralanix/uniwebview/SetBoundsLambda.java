package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetBoundsLambda extends Lambda implements Function1 {
  public final int x;
  public final int y;
  public final int width;
  public final int height;
  public SetBoundsLambda(int x, int y, int width, int height) {
    super(1);
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
  /**
   * Passes x, y, width and height to the container's setBounds in that order, without checking
   * them.
   */
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.setBounds(x, y, width, height);
    return Unit.INSTANCE;
  }
}
