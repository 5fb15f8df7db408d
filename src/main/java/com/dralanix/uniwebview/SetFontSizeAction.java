/*
 * Sets the default font size of a UniWebView's web view to the value given at construction. The
 * value is passed on unchanged, with no range check here.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetFontSizeAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final int fontSize;

   public SetFontSizeAction(int fontSize) {
      super(1);
      this.fontSize = fontSize;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.webView.setDefaultFontSize(fontSize);
      return Unit.INSTANCE;
   }
}
