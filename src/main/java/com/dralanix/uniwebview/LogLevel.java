package com.dralanix.uniwebview;

import android.util.Log;

/**
 * The levels of the plugin's log, each with the Android log priority that it writes at.
 */
public enum LogLevel {
   VERBOSE(Log.VERBOSE),
   DEBUG(Log.DEBUG),
   INFO(Log.INFO),
   CRITICAL(Log.ERROR);

   public final int priority;

   LogLevel(int priority) {
      this.priority = priority;
   }
}
