/*
 * Loads an HTML string into a UniWebView's web view under a given base URL. It first logs the base
 * URL at INFO and the whole content at VERBOSE. It then resets the navigation state so that the
 * load is marked as a new, successful, unfinished HTML load.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadHtmlStringAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final String html;
   public final String baseUrl;

   public LoadHtmlStringAction(String html, String baseUrl) {
      super(1);
      this.html = html;
      this.baseUrl = baseUrl;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      WebViewManager webView = it.webView;
      String html = this.html;
      String baseUrl = this.baseUrl;
      webView.getClass();
      UniWebViewLogger logger = UniWebViewLogger.instance;
      String message = "UniWebView will load HTML string with base url: " + baseUrl;
      Intrinsics.checkNotNullParameter(message, "message");
      logger.log(LogLevel.INFO, message);
      message = "Input HTML content: \n" + html;
      Intrinsics.checkNotNullParameter(message, "message");
      logger.log(LogLevel.VERBOSE, message);
      // The status is set to 200 and the finished and errored flags are cleared before the load
      // starts, so state left by an earlier page does not carry over to this one.
      webView.navigation.statusCode = 200;
      webView.navigation.loadingHtml = true;
      webView.navigation.finished = false;
      webView.navigation.errored = false;
      if (html != null) {
         webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
      } else {
         webView.loadDataWithBaseURL(baseUrl, "", "text/html", "UTF-8", null);
      }

      return Unit.INSTANCE;
   }
}
