/*
 * Builds the bar from left to right in the order its children are added: Back, Forward, a title
 * that takes the leftover width, then Done. Each button's listener reaches back into the owning
 * UniWebView only when it is clicked. The setters change texts and visibility later.
 */
package com.dralanix.uniwebview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The toolbar above a web view: Back and Forward (the child window first), the title, and Done,
 * which hides the web view.
 */
public final class ToolbarController extends LinearLayout {
   public final Button backButton;
   public final Button forwardButton;
   public final TextView titleView;
   public final Button doneButton;

   public ToolbarController(Context context, UniWebView owner) {
      super(context);
      this.setOrientation(HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL);
      this.setBackgroundColor(Color.rgb(238, 238, 238));
      this.backButton = this.addButton("Back", view -> owner.webView.goBack());
      this.forwardButton = this.addButton("Forward", view -> ForwardNavigator.INSTANCE.invoke(owner));
      this.titleView = new TextView(context);
      this.titleView.setTextColor(Color.BLACK);
      this.titleView.setGravity(Gravity.CENTER);
      // A width of 0 with weight 1 lets the title fill whatever the buttons leave, so the length
      // of its text never decides the bar's layout.
      this.addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
      // Hides with no fade, no edge and zero duration, so at once; tapping again on an already
      // hidden frame changes nothing because transition returns false.
      this.doneButton = this.addButton("Done", view -> owner.transition(false, false, 0, 0.0F, null));
   }

   private Button addButton(String text, View.OnClickListener listener) {
      Button button = new Button(this.getContext());
      button.setText(text);
      button.setOnClickListener(listener);
      this.addView(button);
      return button;
   }

   public final void setTitle(String title) {
      this.titleView.setText(title);
   }

   public final void setDoneButtonText(String text) {
      this.doneButton.setText(text);
   }

   public final void setGoBackButtonText(String text) {
      this.backButton.setText(text);
   }

   public final void setGoForwardButtonText(String text) {
      this.forwardButton.setText(text);
   }

   public final void setNavigationButtonsShow(boolean show) {
      // GONE rather than INVISIBLE gives up the buttons' room, so the title widens to take it.
      int visibility = show ? View.VISIBLE : View.GONE;
      this.backButton.setVisibility(visibility);
      this.forwardButton.setVisibility(visibility);
   }
}
