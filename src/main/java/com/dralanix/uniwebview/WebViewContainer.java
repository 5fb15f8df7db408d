package com.dralanix.uniwebview;

import android.app.Activity;

/**
 * The UniWebView that CreateContainerLambda makes; the lambdas that take a WebViewContainer and
 * those that take a UniWebView act on the same object.
 */
public final class WebViewContainer extends UniWebView {
   public WebViewContainer(Activity activity, String name, ContainerCallback callback, WebViewManager webView) {
      super(activity, name, callback, webView);
   }
}
