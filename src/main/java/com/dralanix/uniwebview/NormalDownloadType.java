/*
 * DownloadType for a plain address. It carries one non-null url, and equality, hashing and
 * printing are all based on that url.
 */
package com.dralanix.uniwebview;

import kotlin.jvm.internal.Intrinsics;

public final class NormalDownloadType extends DownloadType {
   public final String url;

   public NormalDownloadType(String url) {
      super();
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return result;
      } else if (!(other instanceof NormalDownloadType)) {
         return false;
      } else {
         NormalDownloadType normal = (NormalDownloadType) other;
         // XOR with true negates the comparison, so differing urls make the result false.
         if (Intrinsics.areEqual(this.url, normal.url) ^ true) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // Hashes only url, matching equals, which compares only url.
      return this.url.hashCode();
   }

   @Override
   public String toString() {
      return "Normal(url=" + this.url + ")";
   }
}
