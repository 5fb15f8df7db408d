/*
 * Passes a boolean to a UniWebView through setFlag. The value is fixed at construction, so each
 * instance always passes the same value.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetBoolAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final boolean value;

   public SetBoolAction(boolean value) {
      super(1);
      this.value = value;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setFlag(value);
      return Unit.INSTANCE;
   }
}
