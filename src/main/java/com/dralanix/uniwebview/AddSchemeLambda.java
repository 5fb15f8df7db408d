/*
 * Adds the captured scheme to the scheme registry reached through the given container's web view
 * navigation, once per invocation, and returns Unit, so repeated calls repeat the add.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class AddSchemeLambda extends Lambda implements Function1 {
  public final String scheme;
  public AddSchemeLambda(String scheme) {
    super(1);
    this.scheme = scheme;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.navigation.schemeRegistry.schemes.add(scheme);
    return Unit.INSTANCE;
  }
}
