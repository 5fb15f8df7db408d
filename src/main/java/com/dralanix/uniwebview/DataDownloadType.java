package com.dralanix.uniwebview;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * A download of the content of a data URL ("data:[media type][;base64],data").
 */
public final class DataDownloadType extends DownloadType {
   public final String dataUrl;

   public DataDownloadType(String dataUrl) {
      Intrinsics.checkNotNullParameter(dataUrl, "dataUrl");
      this.dataUrl = dataUrl;
   }

   /**
    * The media type (null when the URL gives none) and the bytes of the URL, base64-decoded or
    * percent-decoded; null when the URL is not a data URL.
    */
   public final ParsedDataUrl parse() {
      int comma = this.dataUrl.indexOf(',');
      if (!this.dataUrl.startsWith("data:") || comma < 0) {
         return null;
      }
      String mediaType = this.dataUrl.substring(5, comma);
      String content = this.dataUrl.substring(comma + 1);
      byte[] data;
      if (mediaType.endsWith(";base64")) {
         mediaType = mediaType.substring(0, mediaType.length() - 7);
         data = Base64.decode(content, Base64.DEFAULT);
      } else {
         data = Uri.decode(content).getBytes(StandardCharsets.UTF_8);
      }
      return new ParsedDataUrl(mediaType.isEmpty() ? null : mediaType, data);
   }
}
