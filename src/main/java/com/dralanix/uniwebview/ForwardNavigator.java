/*
 * Stateless function, shared through INSTANCE, that moves one step forward in history on a
 * UniWebView.
 */
package com.dralanix.uniwebview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardNavigator extends Lambda implements Function1 {
   public static final ForwardNavigator INSTANCE = new ForwardNavigator();

   public ForwardNavigator() {
      super(1);
   }

   @Override
   public Object invoke(Object uniWebView) {
      this.invoke((UniWebView)uniWebView);
      return Unit.INSTANCE;
   }

   public final void invoke(UniWebView uniWebView) {
      Intrinsics.checkNotNullParameter(uniWebView, "it");
      // Navigate the child web view when one is open, otherwise the main one.
      WebView childWebView = uniWebView.webView.holder.webView;
      if (childWebView != null) {
         // Forward is attempted only when history allows it, so at the newest page the call does
         // nothing. An open child web view never falls back to the main one, even when only the
         // main one could go forward.
         if (childWebView.canGoForward()) {
            childWebView.goForward();
         }
      } else {
         WebViewManager webView = uniWebView.webView;
         if (webView.canGoForward()) {
            webView.goForward();
         }
      }
   }
}
