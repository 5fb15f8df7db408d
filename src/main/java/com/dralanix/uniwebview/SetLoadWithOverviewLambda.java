/*
 * Sets load-with-overview mode on the WebSettings of the given container's web view to the
 * captured flag and returns Unit; in Android, true makes pages open fully zoomed out so their
 * content width fits the view.
 */
package com.dralanix.uniwebview;

import android.webkit.WebSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetLoadWithOverviewLambda extends Lambda implements Function1 {
  public final boolean enabled;
  public SetLoadWithOverviewLambda(boolean enabled) {
    super(1);
    this.enabled = enabled;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    WebSettings settings = it.webView.getSettings();
    settings.setLoadWithOverviewMode(enabled);
    return Unit.INSTANCE;
  }
}
