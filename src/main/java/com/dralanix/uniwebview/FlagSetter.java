/*
 * Wraps one boolean as a function that, applied to a UniWebView, stores it in that view's flag
 * field and touches nothing else.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagSetter extends Lambda implements Function1 {
   public final boolean enabled;

   public FlagSetter(boolean enabled) {
      super(1);
      this.enabled = enabled;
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
      uniWebView.flag = this.enabled;
   }
}
