package com.dralanix.uniwebview;

import kotlin_old.Unit;
import kotlin_old.jvm.functions.Function1;
import kotlin_old.jvm.internal.Intrinsics;
import kotlin_old.jvm.internal.Lambda;

public final class CacheClearer extends Lambda implements Function1 {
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
      // Passing true also removes cached files on disk, not only the in-memory cache.
      uniWebView.webView.clearCache(true);
   }
}
