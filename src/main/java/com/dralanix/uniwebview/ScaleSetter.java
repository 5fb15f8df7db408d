/*
 * Wraps one float as a function that, applied to a UniWebView, passes it unchanged to that view's
 * applyScale.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScaleSetter extends Lambda implements Function1 {
   public final float scale;

   public ScaleSetter(float scale) {
      super(1);
      this.scale = scale;
   }

   /**
    * The untyped Function1 entry point casts its argument and always returns Unit.
    */
   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      uniWebView.applyScale(this.scale);
   }
}
