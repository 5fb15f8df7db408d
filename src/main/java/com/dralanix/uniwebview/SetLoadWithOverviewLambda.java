package com.dralanix.uniwebview;

import android.webkit.WebSettings;

import kotlin_old.Unit;
import kotlin_old.jvm.functions.Function1;
import kotlin_old.jvm.internal.Intrinsics;
import kotlin_old.jvm.internal.Lambda;

final public class SetLoadWithOverviewLambda extends Lambda implements Function1 {
  public final boolean enabled;
  public SetLoadWithOverviewLambda(boolean enabled) {
    super(1);
    this.enabled = enabled;
  }
  /**
   * Turns load-with-overview mode on or off in the WebSettings of this container's web view only.
   */
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    WebSettings settings = it.webView.getSettings();
    settings.setLoadWithOverviewMode(enabled);
    return Unit.INSTANCE;
  }
}
