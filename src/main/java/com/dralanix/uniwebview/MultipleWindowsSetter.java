/*
 * Wraps one boolean as a function that, applied to a UniWebView, configures multiple-window
 * handling on its web view and chrome client.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultipleWindowsSetter extends Lambda implements Function1 {
   public final boolean enabled;

   public MultipleWindowsSetter(boolean enabled) {
      super(1);
      this.enabled = enabled;
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      // Window support in the settings is switched on in both cases; the boolean only reaches the
      // chrome client's allowMultipleWindows.
      uniWebView.webView.getSettings().setSupportMultipleWindows(true);
      uniWebView.webView.getChromeClient().allowMultipleWindows = this.enabled;
   }
}
