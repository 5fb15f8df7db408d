/*
 * Wraps one int as a function that, applied to a UniWebView, passes it unchanged to its web view
 * settings' setTextZoom.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextZoomSetter extends Lambda implements Function1 {
   public final int zoom;

   public TextZoomSetter(int zoom) {
      super(1);
      this.zoom = zoom;
   }

   /**
    * The untyped Function1 entry point casts its argument and always returns Unit.
    */
   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      uniWebView.webView.getSettings().setTextZoom(this.zoom);
   }
}
