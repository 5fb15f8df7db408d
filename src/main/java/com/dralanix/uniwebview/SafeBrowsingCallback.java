/*
 * Listens to navigation events from a Custom Tabs session used for safe browsing. Every event is
 * logged at INFO. When the tab is hidden, the owning holder is removed by name from the shared
 * SafeBrowsingManager, and a SafeBrowsingFinished event with an empty payload is then sent under
 * the same name.
 */
package com.dralanix.uniwebview;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SafeBrowsingCallback extends CustomTabsCallback {
   public final CustomTabsHolder owner;

   public SafeBrowsingCallback(CustomTabsHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onNavigationEvent(int navigationEvent, Bundle extras) {
      UniWebViewLogger logger = UniWebViewLogger.instance;
      String message = "onNavigationEvent: " + navigationEvent;
      logger.getClass();
      Intrinsics.checkNotNullParameter(message, "message");
      logger.log(LogLevel.INFO, message);
      if (navigationEvent == TAB_HIDDEN) {
         CustomTabsHolder holder = this.owner;
         holder.getClass();
         SafeBrowsingManager manager = SafeBrowsingManager.instance;
         String name = holder.name;
         manager.getClass();
         Intrinsics.checkNotNullParameter(name, "name");
         String removeMessage = "Removing safe browsing from manager: " + name;
         Intrinsics.checkNotNullParameter(removeMessage, "message");
         logger.log(LogLevel.DEBUG, removeMessage);
         // The holder is removed before the event is sent, so the manager no longer lists it when
         // the finished event goes out.
         manager.holders.remove(name);
         CustomTabsHolder current = this.owner;
         current.callback.onEventMessage(current.name, EventType.SafeBrowsingFinished, "");
      }

   }

}
