package com.dralanix.uniwebview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * A safe browsing session: a URL to open in a Custom Tab of the browser that offers the Custom
 * Tabs service. It registers itself under name and binds that service; a launch asked for before
 * the service is connected runs once it is.
 */
public final class CustomTabsHolder extends CustomTabsServiceConnection {
   public final Context context;
   public final String name;
   public final String url;
   public final EventCallback callback;
   public CustomTabsClient client;
   public CustomTabsSession session;
   public Integer toolbarColor;
   public boolean pending;

   public CustomTabsHolder(Activity activity, String name, String url, EventCallback callback) {
      this.context = activity;
      this.name = name;
      this.url = url;
      this.callback = callback;
      SafeBrowsingManager.instance.holders.put(name, this);
      ResolveInfo service = CustomTabsHelper.findCustomTabsServiceInfo(activity);
      if (service != null) {
         CustomTabsClient.bindCustomTabsService(activity, service.serviceInfo.packageName, this);
      }
   }

   @Override
   public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
      this.client = client;
      client.warmup(0L);
      if (this.pending) {
         this.pending = false;
         new LaunchCustomTabAction(this.name).invoke();
      }
   }

   @Override
   public void onServiceDisconnected(ComponentName componentName) {
      this.client = null;
      this.session = null;
   }
}
