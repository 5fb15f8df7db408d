/*
 * Sets the done button label on the given container's toolbar to the captured text, leaving the
 * web view untouched, and returns Unit; each instance carries one fixed label.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetDoneButtonTextLambda extends Lambda implements Function1 {
  public final String text;
  public SetDoneButtonTextLambda(String text) {
    super(1);
    this.text = text;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.toolbar.setDoneButtonText(text);
    return Unit.INSTANCE;
  }
}
