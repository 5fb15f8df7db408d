/*
 * Turns four float colour components, each expected in 0..1, into one ARGB int and sets it as the
 * text colour of the toolbar's back, forward and done buttons.
 */
package com.dralanix.uniwebview;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextColorSetter extends Lambda implements Function1 {
   public final float red;
   public final float green;
   public final float blue;
   public final float alpha;

   public TextColorSetter(float red, float green, float blue, float alpha) {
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
      ToolbarController toolbar = uniWebView.toolbar;
      float red = this.red;
      float green = this.green;
      float blue = this.blue;
      float alpha = this.alpha;
      // Each component is scaled by 255 and truncated; for example 0.2 gives 51 and 1.0 gives 255.
      // Values outside 0..1 are not clamped.
      int redValue = (int) ((float) 255 * red);

      int greenValue = (int) ((float) 255 * green);

      int blueValue = (int) ((float) 255 * blue);

      int alphaValue = (int) ((float) 255 * alpha);

      int argb = Color.argb(alphaValue, redValue, greenValue, blueValue);
      // The same packed colour goes to all three buttons, so they cannot end up with different
      // text colours here.
      toolbar.backButton.setTextColor(argb);
      toolbar.forwardButton.setTextColor(argb);
      toolbar.doneButton.setTextColor(argb);
   }
}
