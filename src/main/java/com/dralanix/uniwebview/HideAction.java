/*
 * Captures a fade flag, an edge, a duration and an identifier, and when invoked on a UniWebView
 * passes them to its transition method after a leading false.
 */
package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideAction extends Lambda implements Function1 {
   public final boolean fade;
   public final int edge;
   public final float duration;
   public final String identifier;

   public HideAction(boolean fade, int edge, float duration, String identifier) {
      super(1);
      this.fade = fade;
      this.edge = edge;
      this.duration = duration;
      this.identifier = identifier;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast comes before the null check, so a wrong type throws ClassCastException while null
      // reaches checkNotNullParameter.
      UniWebView uniWebView = (UniWebView) value;
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      // Unlike ShowAction, this returns transition's result instead of Unit, so callers
      // receive its value.
      return uniWebView.transition(false, this.fade, this.edge, this.duration, this.identifier);
   }
}
