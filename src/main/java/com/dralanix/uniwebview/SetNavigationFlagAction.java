/*
 * Stores the boolean given at construction in a UniWebView's navigationFlag field. It only assigns
 * the field and calls nothing, so any effect comes from code that later reads the field.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetNavigationFlagAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final boolean value;

   public SetNavigationFlagAction(boolean value) {
      super(1);
      this.value = value;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.navigationFlag = value;
      return Unit.INSTANCE;
   }
}
