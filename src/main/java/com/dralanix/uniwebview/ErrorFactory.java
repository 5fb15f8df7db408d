/*
 * Builds an error ResultMessage: an empty first field, the code as a decimal string, the message
 * or an empty string, and a failingURL entry.
 */
package com.dralanix.uniwebview;

import java.util.HashMap;
import java.util.Map;

public final class ErrorFactory {
   public static ResultMessage createError(String failingUrl, int code, String message) {
      String description;
      if (message == null) {
         description = "";
      } else {
         description = message;
      }

      // userInfo stays null, not an empty map, when no failing URL is given.
      Map userInfo = null;
      if (failingUrl != null) {
         userInfo = new HashMap();
         userInfo.put("failingURL", failingUrl);
      }

      return new ResultMessage("", String.valueOf(code), description, userInfo);
   }
}
