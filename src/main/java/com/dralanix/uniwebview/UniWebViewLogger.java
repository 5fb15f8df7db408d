package com.dralanix.uniwebview;

import android.util.Log;

/**
 * The plugin's log: every message goes to the Android log under the tag "UniWebView".
 */
public final class UniWebViewLogger {
   public static final UniWebViewLogger instance = new UniWebViewLogger();

   public final void log(LogLevel level, String message) {
      Log.println(level.priority, "UniWebView", message);
   }
}
