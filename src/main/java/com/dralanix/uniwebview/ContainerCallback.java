package com.dralanix.uniwebview;

/**
 * Sends the events of one web view or session to the channel that Unity registered; an event
 * before any registration is dropped.
 */
public final class ContainerCallback implements EventCallback {
   @Override
   public void onEvent(String name, EventType eventType, ResultMessage result) {
      this.onEventMessage(name, eventType, result.toJsonString());
   }

   @Override
   public void onEventMessage(String name, EventType eventType, String message) {
      UniWebViewNativeChannel channel = UniWebViewInterface.channel;
      if (channel != null) {
         channel.onMessage(name, eventType.name(), message);
      }
   }
}
