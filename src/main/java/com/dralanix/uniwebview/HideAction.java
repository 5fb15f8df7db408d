package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideAction extends Lambda implements Function1 {
   public final boolean flag;
   public final int index;
   public final float ratio;
   public final String text;

   public HideAction(boolean flag, int index, float ratio, String text) {
      super(1);
      this.flag = flag;
      this.index = index;
      this.ratio = ratio;
      this.text = text;
   }

   @Override
   public final Object invoke(Object value) {
      UniWebView uniWebView = (UniWebView) value;
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      // Unlike ShowAction, this returns transition's result instead of Unit, so callers
      // receive its value.
      return uniWebView.transition(false, this.flag, this.index, this.ratio, this.text);
   }
}
