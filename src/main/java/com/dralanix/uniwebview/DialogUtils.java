/*
 * Wraps one or more EditText fields in a vertical LinearLayout, sets margins on it inside a
 * FrameLayout and makes that container the builder's custom view. The fields are added in argument
 * order, top to bottom, and the same builder is returned so calls can be chained.
 */
package com.dralanix.uniwebview;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogUtils {
   public static final AlertDialog.Builder addEditTexts(final AlertDialog.Builder builder, final EditText... editTexts) {
      Intrinsics.checkNotNullParameter(builder, "<this>");
      Intrinsics.checkNotNullParameter(editTexts, "editTexts");
      final LinearLayout oTextLayout = new LinearLayout(builder.getContext());
      oTextLayout.setOrientation(LinearLayout.VERTICAL);
      for (EditText it : editTexts) {
         oTextLayout.addView(it);
      }

      final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // The top margin is 8 density-independent pixels. On a density-2.0 screen, 16 / 2 * 2.0
      // gives 16 physical pixels, and the int cast drops any fraction.
      layoutParams.topMargin = (int)(16.0F / 2 * Resources.getSystem().getDisplayMetrics().density);
      // The side margins are 48 raw pixels and are not multiplied by density, unlike the top
      // margin.
      layoutParams.rightMargin = layoutParams.leftMargin = (int)48.0F;
      oTextLayout.setLayoutParams(layoutParams);
      final FrameLayout container = new FrameLayout(builder.getContext());
      container.addView(oTextLayout);
      builder.setView(container);
      return builder;
   }
}
