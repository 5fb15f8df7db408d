/*
 * Starts a fresh snapshot for a UniWebView. It closes the old output buffer, installs a new empty
 * one and, if the view's frame has a size, captures a bitmap into pendingData with no rectangle
 * given. When an identifier is present, a SnapshotRenderingStarted event carrying it is sent under
 * the view's name.
 */
package com.dralanix.uniwebview;

import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetSnapshotAction extends Lambda<Unit> implements Function1<UniWebView, Unit> {
   public final String identifier;

   public ResetSnapshotAction(String identifier) {
      super(1);
      this.identifier = identifier;
   }

   @Override
   public final Unit invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      String identifier = this.identifier;
      ByteArrayOutputStream buffer = it.outputStream;
      if (buffer != null) {
         try {
            // A failure to close is only logged at CRITICAL, so the new buffer is still installed
            // below.
            buffer.close();
         } catch (Exception e) {
            UniWebViewLogger logger = UniWebViewLogger.instance;
            String message = "Snapshot buffer close exception: " + e;
            logger.getClass();
            Intrinsics.checkNotNullParameter(message, "message");
            logger.log(LogLevel.CRITICAL, message);
         }
      }

      it.outputStream = new ByteArrayOutputStream();
      // Both dimensions must be positive. A frame that has not been laid out, at 0 by 0, gets the
      // new buffer but no capture and no event.
      if (it.frameLayout.getHeight() > 0 && it.frameLayout.getWidth() > 0) {
         it.pendingData = it.captureBitmap((Rect)null);
         if (identifier != null) {
            it.callback.onEventMessage(it.name, EventType.SnapshotRenderingStarted, identifier);
         }
      }

      return Unit.INSTANCE;
   }
}
