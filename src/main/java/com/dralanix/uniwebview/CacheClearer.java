/*
 * Stateless one-argument function, shared through INSTANCE, that clears the cache of a
 * UniWebView's web view.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheClearer extends Lambda implements Function1 {
   /**
    * It holds no state, so one shared instance can serve every call.
    */
   public static final CacheClearer INSTANCE = new CacheClearer();

   public CacheClearer() {
      super(1);
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      uniWebView.webView.clearCache(true);
   }
}
