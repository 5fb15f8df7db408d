/*
 * Adds the captured domain to the domains collection in the URL config of the given container's
 * web view each time it is invoked, then returns Unit.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class AddDomainLambda extends Lambda implements Function1 {
  public final String domain;
  public AddDomainLambda(String domain) {
    super(1);
    this.domain = domain;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    // A null container throws here, before the domain collection is touched.
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.urlConfig.domains.add(domain);
    return Unit.INSTANCE;
  }
}
