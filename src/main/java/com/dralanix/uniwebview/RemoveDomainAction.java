package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Removes a domain from the web view's client domains. A null domain fails the check before
 * removal.
 */
public final class RemoveDomainAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final String domain;

   public RemoveDomainAction(String domain) {
      super(1);
      this.domain = domain;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      WebViewManager webView = it.webView;
      String domain = this.domain;
      webView.getClass();
      Intrinsics.checkNotNullParameter(domain, "domain");
      webView.client.domains.remove(domain);
      return Unit.INSTANCE;
   }
}
