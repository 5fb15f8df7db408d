/*
 * Wraps one boolean as a one-argument function that, applied to a UniWebView, sets whether pages
 * loaded from file URLs may read other file URLs.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllowFileUrlAccessSetter extends Lambda implements Function1 {
   public final boolean enabled;

   public AllowFileUrlAccessSetter(boolean enabled) {
      super(1);
      this.enabled = enabled;
   }

   /**
    * The untyped Function1 entry point casts its argument, so anything but a UniWebView throws
    * ClassCastException.
    */
   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      uniWebView.webView.getSettings().setAllowFileAccessFromFileURLs(this.enabled);
   }
}
