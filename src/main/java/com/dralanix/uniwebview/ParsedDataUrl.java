/*
 * Value pair from a data URL: an optional media type and the raw bytes. equals compares both
 * fields, hashCode combines them, and toString prints them.
 */
package com.dralanix.uniwebview;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedDataUrl {
   public final String mediaType;
   public final byte[] data;

   public ParsedDataUrl(String mediaType, byte[] data) {
      // data must be non-null, while mediaType may be null.
      Intrinsics.checkNotNullParameter(data, "data");
      this.mediaType = mediaType;
      this.data = data;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         // Breaking out of the labelled block means both fields matched and leads to the true
         // result; falling through returns false.
         label56: {
            if (other instanceof ParsedDataUrl) {
               ParsedDataUrl parsed = (ParsedDataUrl) other;
               if (Intrinsics.areEqual(this.mediaType, parsed.mediaType) && Intrinsics.areEqual(this.data, parsed.data)) {
                  break label56;
               }
            }

            result = false;
            return result;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      String mediaType = this.mediaType;
      int mediaTypeHash;
      if (mediaType != null) {
         mediaTypeHash = mediaType.hashCode();
      } else {
         // A null mediaType hashes as 0. For example null with an empty array gives 0*31 +
         // Arrays.hashCode of an empty array, which is 1.
         mediaTypeHash = 0;
      }

      int result = mediaTypeHash * 31;
      return result + Arrays.hashCode(this.data);
   }

   @Override
   public String toString() {
      // Arrays.toString prints every byte, so large payloads give very long strings.
      return "ParsedDataUrl(mediaType=" + this.mediaType + ", data=" + Arrays.toString(this.data) + ")";
   }
}
