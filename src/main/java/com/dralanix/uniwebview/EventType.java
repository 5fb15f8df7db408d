package com.dralanix.uniwebview;

/**
 * The events that a web view, a download, a Custom Tab or an authentication session sends to the
 * channel that Unity registered; the event's name is the constant's name.
 */
public enum EventType {
   CaptureSnapshotFinished,
   FileDownloadFinished,
   SnapshotRenderingStarted,
   SafeBrowsingFinished,
   AuthenticationFinished,
   PageErrorReceived,
   MessageReceived
}
