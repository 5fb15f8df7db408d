/*
 * Removes the captured domain from the domains collection in the URL config of the given
 * container's web view and returns Unit, undoing the add lambda's change; a domain that is not
 * present is simply left out.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class RemoveDomainLambda extends Lambda implements Function1 {
  public final String domain;
  public RemoveDomainLambda(String domain) {
    super(1);
    this.domain = domain;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.urlConfig.domains.remove(domain);
    return Unit.INSTANCE;
  }
}
