/*
 * Wraps one setLayout call as a one-argument Kotlin function: the frame (x, y, width, height), the
 * animation duration and delay, and an identifier are captured at construction and applied to
 * whichever WebViewContainer it is invoked with.
 */
package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class AnimateToLambda extends Lambda implements Function1 {
  public final int x;
  public final int y;
  public final int height;
  public final int width;
  public final float duration;
  public final float delay;
  public final String identifier;
  /**
   * Arguments come in width-then-height order, matching the setLayout call below.
   */
  public AnimateToLambda(int x, int y, int width, int height, float duration, float delay, String identifier) {
    super(1);
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.duration = duration;
    this.delay = delay;
    this.identifier = identifier;
  }
  /**
   * Unlike the setters, this returns whatever setLayout returns instead of Unit.
   */
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    return it.setLayout(x, y, width, height, duration, delay, identifier);
  }
}
