/*
 * Sets the toolbar title on a UniWebView to the string given at construction. Only the UniWebView
 * argument is null-checked; the title is passed unchanged.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTitleAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final String title;

   public SetTitleAction(String title) {
      super(1);
      this.title = title;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.toolbar.setTitle(title);
      return Unit.INSTANCE;
   }
}
