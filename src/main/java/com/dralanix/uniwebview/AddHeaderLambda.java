/*
 * Holds one header name and value and, when applied to a web view container, passes both to that
 * container's web view addHeader, returning Unit.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class AddHeaderLambda extends Lambda implements Function1 {
  public final String name;
  public final String value;
  public AddHeaderLambda(String name, String value) {
    super(1);
    this.name = name;
    this.value = value;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    // A null container throws here, so no header is added.
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.addHeader(name, value);
    return Unit.INSTANCE;
  }
}
