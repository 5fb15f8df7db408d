package com.dralanix.uniwebview;

/**
 * The channel that Unity hands in through UniWebViewInterface.setChannel: it receives each event
 * with the name of the web view or session, the event's name and its payload (a ResultMessage's
 * JSON or a plain string).
 */
public interface UniWebViewNativeChannel {
   void onMessage(String name, String event, String payload);
}
