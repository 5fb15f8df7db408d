/*
 * Handles the system download-complete broadcast for downloads the host has registered. It looks
 * up the task by download id and asks DownloadManager for that download's status. It then sends a
 * FileDownloadFinished result to the host callback if the task requests one, and removes the task.
 * The status string is "0" on success, the manager's reason code on failure, and "-1" when no row
 * or no DownloadManager is found.
 */
package com.dralanix.uniwebview;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
   public final DownloadHost host;

   public DownloadCompleteReceiver(DownloadHost host) {
      super();
      this.host = host;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      // A missing id extra gives -1. Ids with no task in the host's map are skipped entirely.
      long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
      DownloadTask task = this.host.downloads.get(downloadId);
      if (task != null) {
         String url = task.getUrl();
         String fileName = task.fileName;
         DownloadManager.Query query = new DownloadManager.Query();
         query.setFilterById(downloadId);
         String status;
         Object service = context.getSystemService(Context.DOWNLOAD_SERVICE);
         // The path stays empty unless the download succeeded.
         String path = "";
         if (service instanceof DownloadManager) {
            Cursor cursor = ((DownloadManager)service).query(query);
            if (cursor.moveToFirst()) {
               if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                  Toast.makeText(this.host.activity, context.getResources().getString(R.string.DOWNLOAD_COMPLETED), Toast.LENGTH_SHORT).show();
                  // The path is built from the app's external Downloads directory plus the task's
                  // file name, not read from the cursor.
                  File file = new File(this.host.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                  path = file.getAbsolutePath();
                  Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
                  status = "0";
               } else {
                  // The failure status is the cursor's "reason" column, written as a decimal
                  // string.
                  status = String.valueOf(cursor.getInt(cursor.getColumnIndex("reason")));
               }
            } else {
               status = "-1";
            }
            cursor.close();
         } else {
            status = "-1";
         }

         if (task.shouldSendEvent) {
            ResultMessage message = new ResultMessage(url, status, path, null);
            DownloadHost host = this.host;
            host.callback.onEvent(host.handlerId, EventType.FileDownloadFinished, message);
         }

         // The entry is removed after reporting, so a repeated broadcast for this id is ignored.
         this.host.downloads.remove(Long.valueOf(downloadId));
      }

   }
}
