/*
 * Reloads the current page of a UniWebView's web view. The single shared instance holds no state,
 * so it can be reused for every call.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public static final ReloadAction instance = new ReloadAction();

   public ReloadAction() {
      super(1);
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.webView.reload();
      return Unit.INSTANCE;
   }
}
