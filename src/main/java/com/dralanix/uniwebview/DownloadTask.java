/*
 * Value type for one download: its kind, a mutable file name and whether an event should be sent.
 * getUrl picks the address by the concrete DownloadType: the url of a normal type or the dataUrl
 * of a data type. equals, hashCode and toString cover all three fields.
 */
package com.dralanix.uniwebview;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {
   public final DownloadType downloadType;
   /**
    * Not final, and part of equals and hashCode. Changing it while the task sits in a hash set or
    * map key leaves the entry unreachable.
    */
   public String fileName;
   public final boolean shouldSendEvent;

   public DownloadTask(DownloadType downloadType, String fileName, boolean shouldSendEvent) {
      Intrinsics.checkNotNullParameter(downloadType, "downloadType");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      this.downloadType = downloadType;
      this.fileName = fileName;
      this.shouldSendEvent = shouldSendEvent;
   }

   public final String getUrl() {
      String url;
      if (this.downloadType instanceof NormalDownloadType) {
         url = ((NormalDownloadType)this.downloadType).url;
      } else {
         if (!(this.downloadType instanceof DataDownloadType)) {
            // Any DownloadType other than the two handled kinds ends here with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
         }

         url = ((DataDownloadType)this.downloadType).dataUrl;
      }

      return url;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return result;
      } else if (!(other instanceof DownloadTask)) {
         return false;
      } else {
         DownloadTask task = (DownloadTask) other;
         // XOR with true negates the equality result, so differing kinds return false at once.
         if (Intrinsics.areEqual(this.downloadType, task.downloadType) ^ true) {
            return false;
         } else if (Intrinsics.areEqual(this.fileName, task.fileName) ^ true) {
            return false;
         } else {
            if (this.shouldSendEvent != task.shouldSendEvent) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.downloadType.hashCode() * 31;
      int fileNameHash = this.fileName.hashCode();
      fileNameHash = (result + fileNameHash) * 31;
      int sendEvent = this.shouldSendEvent ? 1 : 0;
      result = sendEvent;
      if (sendEvent != 0) {
         result = 1;
      }

      // Result is (typeHash*31 + nameHash)*31 plus 1 or 0 for shouldSendEvent. For example
      // typeHash 2, nameHash 3 and true give (62+3)*31+1 = 2016.
      return fileNameHash + result;
   }

   @Override
   public String toString() {
      return "DownloadTask(downloadType=" + this.downloadType + ", fileName=" + this.fileName + ", shouldSendEvent=" + this.shouldSendEvent + ")";
   }
}
