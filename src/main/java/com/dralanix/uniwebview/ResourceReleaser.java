package com.dralanix.uniwebview;

import android.webkit.CookieManager;

public final class ResourceReleaser {
   /**
    * Runs after a web view is destroyed: the cookies that it set are written to storage.
    */
   public static void release() {
      CookieManager.getInstance().flush();
   }
}
