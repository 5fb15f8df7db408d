/*
 * No-argument function that writes its boolean into the static WebViewSettings.secondaryOption, so
 * the value is shared process-wide.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryOptionSetter extends Lambda implements Function0 {
   public final boolean enabled;

   public SecondaryOptionSetter(boolean enabled) {
      super(0);
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      WebViewSettings.secondaryOption = this.enabled;
      return Unit.INSTANCE;
   }
}
