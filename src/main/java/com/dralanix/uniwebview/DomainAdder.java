/*
 * Each time it is applied, appends one domain string to the domains collection of the client of a
 * UniWebView's web view.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DomainAdder extends Lambda implements Function1 {
   public final String domain;

   public DomainAdder(String domain) {
      super(1);
      this.domain = domain;
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      WebViewManager webView = uniWebView.webView;
      String domain = this.domain;
      // The string goes in unchecked. A repeated call adds it again unless domains rejects
      // duplicates, and a null domain is passed straight through.
      webView.client.domains.add(domain);
   }
}
