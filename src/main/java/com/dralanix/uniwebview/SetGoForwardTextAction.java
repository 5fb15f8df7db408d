/*
 * Sets the text of the toolbar's go-forward button on a UniWebView to the text given at
 * construction. Only the view argument is null-checked; the text is passed as it is.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetGoForwardTextAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final String text;

   public SetGoForwardTextAction(String text) {
      super(1);
      this.text = text;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.toolbar.setGoForwardButtonText(text);
      return Unit.INSTANCE;
   }
}
