package com.dralanix.uniwebview;

import kotlin.jvm.internal.Intrinsics;

public final class LogMessage {
   /**
    * Joins prefix and name into a log message; the logger and the parameter name are those that
    * the message is checked under before it is logged.
    */
   public static String concat(String prefix, String name, UniWebViewLogger logger, String parameterName) {
      String message = prefix + name;
      logger.getClass();
      Intrinsics.checkNotNullParameter(message, parameterName);
      return message;
   }
}
