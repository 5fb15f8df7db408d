package com.dralanix.uniwebview;

/**
 * Receives load errors either as a structured result or a plain message.
 */
public interface EventCallback {
   void onReceivedError(String name, EventType eventType, ResultMessage result);

   void onReceivedErrorMessage(String name, EventType eventType, String message);
}
