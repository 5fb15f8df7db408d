package com.dralanix.uniwebview;

/**
 * Receives the events of a web view or session, either as a structured result or a plain message.
 */
public interface EventCallback {
   void onEvent(String name, EventType eventType, ResultMessage result);

   void onEventMessage(String name, EventType eventType, String message);
}
