/*
 * Routes each download request by URL form. Data URLs are decoded and saved at once through
 * saveData. Other URLs are enqueued with the system DownloadManager and kept in downloads under
 * their enqueue id. One receiver per host is registered lazily on the first enqueued download and
 * removed only by release.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The downloader of one web view. A URL goes to the DownloadManager, into the app's external files
 * "Download" directory, and DownloadCompleteReceiver reports it; a data URL is written there at
 * once and reported here. Reports go out as FileDownloadFinished under the web view's name.
 */
public final class DownloadHost {
   /**
    * Keyed by the id that DownloadManager.enqueue returns, which is the same id the completion
    * broadcast carries.
    */
   public final Map<Long, DownloadTask> downloads = new HashMap<>();
   public final Activity activity;
   public final EventCallback callback;
   public final String handlerId;
   public boolean enabled;
   private DownloadCompleteReceiver receiver;

   public DownloadHost(Activity activity, String handlerId, EventCallback callback) {
      this.activity = activity;
      this.handlerId = handlerId;
      this.callback = callback;
   }

   public final void download(String url, String contentDisposition, String mimeType, boolean shouldSendEvent) {
      if (url.startsWith("data:")) {
         DataDownloadType type = new DataDownloadType(url);
         ParsedDataUrl parsed = type.parse();
         // The file name comes only from the parsed media type; when parsing fails the task still
         // goes ahead, and saveData reports the failure.
         String fileName = URLUtil.guessFileName("", null, parsed == null ? null : parsed.mediaType);
         this.saveData(new DownloadTask(type, fileName, shouldSendEvent), parsed);
         return;
      }
      // The one guessed name serves as the notification title and the destination file name, and
      // is kept in the task for the report.
      String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
              .setMimeType(mimeType)
              .setTitle(fileName)
              .setDescription(this.activity.getString(R.string.DOWNLOAD_DESCRIPTION))
              .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
              .setDestinationInExternalFilesDir(this.activity, Environment.DIRECTORY_DOWNLOADS, fileName);
      // Registered once per host, on the first download that goes through DownloadManager;
      // data-URL downloads never register it.
      if (this.receiver == null) {
         this.receiver = new DownloadCompleteReceiver(this);
         IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
         // The broadcast comes from the system's download provider, so the receiver is exported.
         if (Build.VERSION.SDK_INT >= 33) {
            this.activity.registerReceiver(this.receiver, filter, Context.RECEIVER_EXPORTED);
         } else {
            this.activity.registerReceiver(this.receiver, filter);
         }
      }
      DownloadManager manager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
      this.downloads.put(manager.enqueue(request), new DownloadTask(new NormalDownloadType(url), fileName, shouldSendEvent));
      Toast.makeText(this.activity, R.string.DOWNLOAD_STARTED, Toast.LENGTH_SHORT).show();
   }

   private void saveData(DownloadTask task, ParsedDataUrl parsed) {
      // The defaults report failure: status stays -1 and path stays empty unless the write
      // succeeds.
      String status = "-1";
      String path = "";
      if (parsed != null) {
         // Goes to the same Download directory under external files that the DownloadManager
         // branch targets; an existing file with that name is overwritten.
         File file = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), task.fileName);
         try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(parsed.data);
            status = "0";
            path = file.getAbsolutePath();
         } catch (Exception e) {
            UniWebViewLogger.instance.log(LogLevel.CRITICAL, "Error during save data URL: " + e);
         }
      }
      // The file is saved either way; the event is sent only when the caller asked for it.
      if (task.shouldSendEvent) {
         this.callback.onEvent(this.handlerId, EventType.FileDownloadFinished, new ResultMessage(task.getUrl(), status, path, null));
      }
   }

   /**
    * Stops listening for finished downloads; called when the web view is destroyed.
    */
   public final void release() {
      // Clearing the field makes a repeated call skip unregisterReceiver, which throws for a
      // receiver that is not registered, and lets a later download register a new one.
      if (this.receiver != null) {
         this.activity.unregisterReceiver(this.receiver);
         this.receiver = null;
      }
   }
}
