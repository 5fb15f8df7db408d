/*
 * Animation that moves a view's layout width and height linearly from start to end values on each
 * frame. It captures the view's size at construction so it can restore it when the animation ends
 * without fill.
 */
package com.dralanix.uniwebview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResizeAnimation extends Animation {
   public final int startX;
   public final int startY;
   public final int deltaX;
   public final int deltaY;
   public final int originalWidth;
   public final int originalHeight;
   public final View view;

   /**
    * Mind the argument order: endX comes before startY. Only the deltas are stored, so start plus
    * delta gives the end value.
    */
   public ViewResizeAnimation(View view, int startX, int endX, int startY, int endY) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
      this.startX = startX;
      this.startY = startY;
      this.deltaX = endX - startX;
      this.deltaY = endY - startY;
      // Width and height are read here, so the view should already be laid out when the animation
      // is created.
      this.originalWidth = view.getWidth();
      this.originalHeight = view.getHeight();
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      int size;
      // At the end without fill, the view gets its original size back.
      if ((double)interpolatedTime == 1.0D && !this.isFillEnabled()) {
         this.view.getLayoutParams().height = this.originalHeight;
         this.view.getLayoutParams().width = this.originalWidth;
      } else {
         // An axis with zero delta is left untouched, keeping whatever size the layout already
         // gives it.
         if (this.deltaY != 0) {
            ViewGroup.LayoutParams heightParams = this.view.getLayoutParams();
            float start = (float)this.startY;
            float delta = (float)this.deltaY;
            // Linear step: startY 100, endY 300 and time 0.25 give 100 + 200*0.25 = 150.
            size = (int)(start + delta * interpolatedTime);
            heightParams.height = size;
         }

         if (this.deltaX != 0) {
            ViewGroup.LayoutParams widthParams = this.view.getLayoutParams();
            float start = (float)this.startX;
            float delta = (float)this.deltaX;
            size = (int)(start + delta * interpolatedTime);
            widthParams.width = size;
         }
      }

      // Runs on every frame; without it the changed layout params would not take effect.
      this.view.requestLayout();
   }
}
