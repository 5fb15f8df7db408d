package com.dralanix.uniwebview;

import kotlin_old.Unit;
import kotlin_old.jvm.functions.Function1;
import kotlin_old.jvm.internal.Intrinsics;
import kotlin_old.jvm.internal.Lambda;

/**
 * Only stores the value in the view's navigationFlag field and triggers nothing itself.
 */
public final class SetNavigationFlagAction extends Lambda implements Function1<UniWebView, Unit> {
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
