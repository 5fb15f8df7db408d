/*
 * Carries the arguments of UniWebViewInterface.show until the UI thread has found the web view,
 * and invoke then starts that view's show transition with them.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAction extends Lambda implements Function1 {
   public final boolean fade;
   public final int edge;
   public final float duration;
   public final String identifier;

   /**
    * super(1) records that this lambda takes one argument.
    */
   public ShowAction(boolean fade, int edge, float duration, String identifier) {
      super(1);
      this.fade = fade;
      this.edge = edge;
      this.duration = duration;
      this.identifier = identifier;
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      // A null web view throws here, before any transition starts.
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      // Passes true first and discards the result, returning Unit. HideAction passes false
      // and returns the result.
      uniWebView.transition(true, this.fade, this.edge, this.duration, this.identifier);
   }
}
