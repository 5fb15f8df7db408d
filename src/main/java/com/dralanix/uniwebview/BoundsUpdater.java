/*
 * Holds a target rectangle and, when applied to a UniWebView, replaces its frame with the result
 * of calculateFrame for that rectangle.
 */
package com.dralanix.uniwebview;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoundsUpdater extends Lambda implements Function1 {
   public final Rect bounds;

   public BoundsUpdater(Rect bounds) {
      super(1);
      this.bounds = bounds;
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      Rect bounds = this.bounds;
      // Only recompute once the container has been laid out.
      if (uniWebView.frameLayout.getHeight() > 0 && uniWebView.frameLayout.getWidth() > 0) {
         // When the container still has zero width or height, the call does nothing. The old frame
         // stays, and the rectangle is not kept for a later retry.
         uniWebView.frame = uniWebView.calculateFrame(bounds);
      }

   }
}
