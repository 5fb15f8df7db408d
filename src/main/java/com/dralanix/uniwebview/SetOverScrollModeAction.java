/*
 * Sets a UniWebView's over-scroll behavior from the boolean given at construction. True maps to
 * OVER_SCROLL_ALWAYS and false to OVER_SCROLL_NEVER, so the third mode,
 * OVER_SCROLL_IF_CONTENT_SCROLLS, is never set here.
 */
package com.dralanix.uniwebview;

import android.webkit.WebView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetOverScrollModeAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final boolean enabled;

   public SetOverScrollModeAction(boolean enabled) {
      super(1);
      this.enabled = enabled;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      WebView webView = it.webView;
      boolean enabled = this.enabled;
      int mode;
      if (enabled) {
         mode = WebView.OVER_SCROLL_ALWAYS;
      } else {
         if (enabled) {
            throw new NoWhenBranchMatchedException();
         }
         mode = WebView.OVER_SCROLL_NEVER;
      }

      webView.setOverScrollMode(mode);
      return Unit.INSTANCE;
   }
}
