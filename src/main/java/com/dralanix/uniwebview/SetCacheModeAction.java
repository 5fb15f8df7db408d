/*
 * Sets the web view's cache mode from a plugin code given at construction.
 */
package com.dralanix.uniwebview;

import android.webkit.WebSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetCacheModeAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final int cacheMode;

   public SetCacheModeAction(int cacheMode) {
      super(1);
      this.cacheMode = cacheMode;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      WebSettings settings = it.webView.getSettings();
      int defaultMode = WebViewManager.defaultCacheMode;
      int mode = cacheMode;
      // Maps the plugin's cache mode onto the WebSettings LOAD_* constants.
      switch (mode) {
         // Code 1 bypasses the cache and loads from the network.
         case 1:
            mode = WebSettings.LOAD_NO_CACHE;
            break;
         case 2:
            mode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
            break;
         case 3:
            mode = WebSettings.LOAD_CACHE_ONLY;
            break;
         // Any other code, including 0 or a negative number, falls back to
         // WebViewManager.defaultCacheMode. For example, 5 gives the default, while 3 gives
         // LOAD_CACHE_ONLY.
         default:
            mode = defaultMode;
      }

      settings.setCacheMode(mode);
      return Unit.INSTANCE;
   }
}
