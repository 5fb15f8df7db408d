package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class AnimateToLambda extends Lambda implements Function1 {
  public final int left;
  public final int top;
  public final int bottom;
  public final int right;
  public final float widthRatio;
  public final float heightRatio;
  public final String label;
  /**
   * The constructor takes right before bottom, and setLayout receives them in that same order.
   */
  public AnimateToLambda(int left, int top, int right, int bottom, float widthRatio, float heightRatio, String label) {
    super(1);
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.widthRatio = widthRatio;
    this.heightRatio = heightRatio;
    this.label = label;
  }
  /**
   * Unlike the setters, this returns whatever setLayout returns instead of Unit.
   */
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    return it.setLayout(left, top, right, bottom, widthRatio, heightRatio, label);
  }
}
