package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAction extends Lambda implements Function1 {
   public final boolean flag;
   public final int index;
   public final float ratio;
   public final String text;

   public ShowAction(boolean flag, int index, float ratio, String text) {
      super(1);
      this.flag = flag;
      this.index = index;
      this.ratio = ratio;
      this.text = text;
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      // Passes true first and discards the result, returning Unit. HideAction passes false
      // and returns the result.
      uniWebView.transition(true, this.flag, this.index, this.ratio, this.text);
   }
}
