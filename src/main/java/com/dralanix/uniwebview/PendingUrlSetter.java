/*
 * Wraps one string as a function that, applied to a UniWebView, stores it in that view's
 * pendingUrl field and does nothing else.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingUrlSetter extends Lambda implements Function1 {
   public final String url;

   public PendingUrlSetter(String url) {
      super(1);
      this.url = url;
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
      uniWebView.pendingUrl = this.url;
   }
}
