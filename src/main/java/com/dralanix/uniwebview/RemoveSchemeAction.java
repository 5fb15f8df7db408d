/*
 * Removes a URL scheme from the scheme registry held in a UniWebView's navigation state. The
 * scheme is null-checked twice, once at the web view step and once at the registry step, so a null
 * scheme throws before anything is removed.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveSchemeAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final String scheme;

   public RemoveSchemeAction(String scheme) {
      super(1);
      this.scheme = scheme;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      WebViewManager webView = it.webView;
      String scheme = this.scheme;
      webView.getClass();
      Intrinsics.checkNotNullParameter(scheme, "scheme");
      SchemeRegistry registry = webView.navigation.schemeRegistry;
      registry.getClass();
      Intrinsics.checkNotNullParameter(scheme, "scheme");
      registry.schemes.remove(scheme);
      return Unit.INSTANCE;
   }
}
