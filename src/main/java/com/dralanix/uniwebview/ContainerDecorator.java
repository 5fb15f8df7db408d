/*
 * Adjusts a web view frame's layout in density-independent units, converting each dp value to
 * whole pixels before applying it as margins or padding.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts margins around a web view's frame and padding inside it; the values are in dp of the
 * activity's screen.
 */
public final class ContainerDecorator {
   public final FrameLayout frameLayout;
   public final Activity activity;

   public ContainerDecorator(FrameLayout frameLayout, Activity activity) {
      this.frameLayout = frameLayout;
      this.activity = activity;
   }

   private int pixels(float dp) {
      // The cast truncates toward zero: 10.5 dp at density 2.75 is 28.875, which gives 28 px.
      return (int) (dp * this.activity.getResources().getDisplayMetrics().density);
   }

   public final void setMargins(float left, float top, float right, float bottom) {
      // Assumes the frame already has margin-capable layout params; otherwise this cast throws.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.frameLayout.getLayoutParams();
      params.setMargins(this.pixels(left), this.pixels(top), this.pixels(right), this.pixels(bottom));
      // Setting the params back is what makes the new margins take effect.
      this.frameLayout.setLayoutParams(params);
   }

   public final void setPadding(float left, float top, float right, float bottom) {
      this.frameLayout.setPadding(this.pixels(left), this.pixels(top), this.pixels(right), this.pixels(bottom));
   }
}
