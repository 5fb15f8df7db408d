/*
 * A no-argument function that writes the boolean given at construction into the static
 * WebViewSettings.otherFlag. Nothing changes until invoke runs.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsOtherFlagSetter extends Lambda<Unit> implements Function0<Unit> {
   public final boolean value;

   public SettingsOtherFlagSetter(boolean value) {
      super(0);
      this.value = value;
   }

   @Override
   public final Unit invoke() {
      WebViewSettings.otherFlag = value;
      return Unit.INSTANCE;
   }
}
