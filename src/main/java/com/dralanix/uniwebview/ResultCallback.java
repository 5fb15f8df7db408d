/*
 * Receives events, result messages, text messages and a completion signal.
 */
package com.dralanix.uniwebview;

public interface ResultCallback {
   void onEvent(String id, int k);

   void onResult(ResultMessage message);

   void onMessage(String message);

   void onDone();
}
