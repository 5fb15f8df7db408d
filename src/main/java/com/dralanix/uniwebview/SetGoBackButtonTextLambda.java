/*
 * Sets the go-back button label on the given container's toolbar to the captured text and returns
 * Unit; only the toolbar changes, and the label is fixed when the instance is built.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetGoBackButtonTextLambda extends Lambda implements Function1 {
  public final String text;
  public SetGoBackButtonTextLambda(String text) {
    super(1);
    this.text = text;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.toolbar.setGoBackButtonText(text);
    return Unit.INSTANCE;
  }
}
