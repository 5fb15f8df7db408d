package com.dralanix.uniwebview;

import kotlin_old.Unit;
import kotlin_old.jvm.functions.Function1;
import kotlin_old.jvm.internal.Intrinsics;
import kotlin_old.jvm.internal.Lambda;

/**
 * Passes enabled to setOpenLinksInExternalBrowser on the view's web view.
 */
public final class SetOpenLinksExternalAction extends Lambda implements Function1<UniWebView, Unit> {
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
