/*
 * Stateless function, shared through INSTANCE, that calls toggle(true) on whichever UniWebView it
 * is applied to.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleInvoker extends Lambda implements Function1 {
   public static final ToggleInvoker INSTANCE = new ToggleInvoker();

   public ToggleInvoker() {
      super(1);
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
      uniWebView.toggle(true);
   }
}
