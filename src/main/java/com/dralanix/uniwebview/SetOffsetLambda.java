/*
 * Applies the captured horizontal and vertical offsets to the given container through its
 * setOffset, in x then y order, and returns Unit; the values are passed on without any checks.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetOffsetLambda extends Lambda implements Function1 {
  public final int offsetX;
  public final int offsetY;
  public SetOffsetLambda(int offsetX, int offsetY) {
    super(1);
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.setOffset(offsetX, offsetY);
    return Unit.INSTANCE;
  }
}
