/*
 * Captures the container's frame layout as a bitmap, writes it as a PNG into the activity's cache
 * directory and reports the outcome through the container callback as a CaptureSnapshotFinished
 * event. A layout with no size reports code -1002 without capturing. A failed write reports -1000
 * with an empty path. A successful write reports 0 with the file's absolute path. The file name is
 * the captured field, or a random UUID followed by ".png" when that field is null or empty.
 */
package com.dralanix.uniwebview;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class CaptureSnapshotLambda extends Lambda implements Function1 {
  public final String fileName;
  public CaptureSnapshotLambda(String fileName) {
    super(1);
    this.fileName = fileName;
  }
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
        String fileName = this.fileName;
        String writtenPath;
        boolean shouldSave = false;
        // Either side at zero or below takes this branch, so a layout that is 300 wide and 0 high
        // never reaches captureBitmap.
        if(it.frameLayout.getHeight() <= 0 || it.frameLayout.getWidth() <= 0) {
          // A view without size cannot be captured.
          ResultMessage errorResult = new ResultMessage("", String.valueOf(-1002), "", null);
          it.callback.onEvent(it.name, EventType.CaptureSnapshotFinished, errorResult);
        } else {
          Bitmap bitmap = it.captureBitmap((Rect) null);
          StringBuilder sb;
          File internalFileDir = it.activity.getCacheDir();
          // A given name is used as it is, relative to the cache directory, and FileOutputStream
          // overwrites any existing file with that name.
          if(fileName != null && fileName.length() != 0) {
            fileName = this.fileName;
          } else {
            sb = new StringBuilder();
            sb.append(UUID.randomUUID());
            sb.append(".png");
            fileName = sb.toString();
          }

          try {
              File writeFile = new File(internalFileDir, fileName);
              // Try-with-resources closes the stream even when compress throws, and the outer
              // catch turns that failure into the -1000 result.
              try (FileOutputStream writeFileStream = new FileOutputStream(writeFile)) {
                  // PNG is lossless, so Android ignores the quality value of 100.
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, writeFileStream);
                  writeFileStream.flush();
              }
              UniWebViewLogger logger = UniWebViewLogger.instance;
              sb = new StringBuilder();
              sb.append("Capture Snapshot done. File written in: ");
              sb.append(writeFile);
              String message = sb.toString();
              Intrinsics.checkNotNullParameter(message, "message");
              logger.log(LogLevel.INFO, message);
              writtenPath = writeFile.getAbsolutePath();
              // Set only after the write and the log succeed, and it picks the success event
              // below.
              shouldSave = true;
          } catch(Exception e) {
              UniWebViewLogger logger = UniWebViewLogger.instance;
              StringBuilder sb2 = new StringBuilder();
              sb2.append("Error during save snapshot image: ");
              sb2.append(e);
              String message = sb2.toString();
              Intrinsics.checkNotNullParameter(message, "message");
              logger.log(LogLevel.CRITICAL, message);
              writtenPath = null;
          }

          if(shouldSave) {
              ResultMessage successResult = new ResultMessage("", String.valueOf(0), writtenPath, null);
              it.callback.onEvent(it.name, EventType.CaptureSnapshotFinished, successResult);
          } else {
              ResultMessage result = new ResultMessage("", String.valueOf(-1000), "", null);
              it.callback.onEvent(it.name, EventType.CaptureSnapshotFinished,result);
          }
        }
    return Unit.INSTANCE;
  }
}
