/*
 * Turns opening links in an external browser on or off for a UniWebView's web view. The value is
 * given at construction, so each instance always applies the same setting.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetOpenLinksExternalAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final boolean enabled;

   public SetOpenLinksExternalAction(boolean enabled) {
      super(1);
      this.enabled = enabled;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.webView.setOpenLinksInExternalBrowser(enabled);
      return Unit.INSTANCE;
   }
}
