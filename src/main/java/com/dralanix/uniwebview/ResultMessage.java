/*
 * Holds one result as an identifier, a result code, a data string and optional extra fields. It
 * serializes them into a single JSON object string, which toString also returns.
 */
package com.dralanix.uniwebview;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ResultMessage {
   public final String identifier;
   public final String resultCode;
   public final String data;
   public JSONObject extra;

   public ResultMessage(String identifier, String resultCode, String data, Map extra) {
      Intrinsics.checkNotNullParameter(identifier, "identifier");
      Intrinsics.checkNotNullParameter(resultCode, "resultCode");
      Intrinsics.checkNotNullParameter(data, "data");
      this.identifier = identifier;
      this.resultCode = resultCode;
      this.data = data;
      // A null extra map leaves extra null, and toJsonString then leaves out the extra key.
      if (extra != null) {
         this.extra = new JSONObject(extra);
      }

   }

   public final String toJsonString() {
      Map map = new HashMap();
      map.put("identifier", this.identifier);
      map.put("resultCode", this.resultCode);
      map.put("data", this.data);
      JSONObject extra = this.extra;
      if (extra != null) {
         // Extra is stored as its JSON text, so it appears in the outer object as a quoted string
         // value. For example, extra {a: 1} becomes the string {"a":1} with its inner quotes
         // escaped, not a nested object.
         map.put("extra", String.valueOf(extra));
      }

      String json = new JSONObject(map).toString();
      Intrinsics.checkNotNullExpressionValue(json, "obj.toString()");
      return json;
   }

   @Override
   public final String toString() {
      return this.toJsonString();
   }
}
