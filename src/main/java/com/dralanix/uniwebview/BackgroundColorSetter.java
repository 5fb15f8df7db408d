/*
 * Turns four float colour components, each expected in 0..1, into one packed ARGB int. It paints
 * the UniWebView's web view with it and also the shared static background view when that view
 * exists.
 */
package com.dralanix.uniwebview;

import android.graphics.Color;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundColorSetter extends Lambda implements Function1 {
   public final float red;
   public final float green;
   public final float blue;
   public final float alpha;

   public BackgroundColorSetter(float red, float green, float blue, float alpha) {
      super(1);
      this.red = red;
      this.green = green;
      this.blue = blue;
      this.alpha = alpha;
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      float red = this.red;
      float green = this.green;
      float blue = this.blue;
      float alpha = this.alpha;
      // Components come in the 0..1 range and are scaled to 0..255.
      int redValue = (int) ((float) 255 * red);

      // The cast truncates rather than rounds: 0.5 gives 127.5, stored as 127.
      int greenValue = (int) ((float) 255 * green);

      int blueValue = (int) ((float) 255 * blue);

      int alphaValue = (int) (alpha * (float) 255);

      // Color.argb takes alpha first. Nothing here clamps the components, so callers must keep
      // them within 0..1.
      int argb = Color.argb(alphaValue, redValue, greenValue, blueValue);
      uniWebView.webView.setBackgroundColor(argb);
      // backgroundView is static and may be null, so the colour lands on one view shared by every
      // UniWebView that runs this.
      View backgroundView = UniWebView.backgroundView;
      if (backgroundView != null) {
         backgroundView.setBackgroundColor(argb);
      }
   }
}
