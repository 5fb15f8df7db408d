package com.dralanix.uniwebview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens the page of the authentication session whose handler id it is started with, in a Custom
 * Tab, and ends the session when the page redirects back to the session's scheme; without a
 * session it closes.
 */
public class UniWebViewProxyActivity extends Activity {
   public AuthenticationSession handler;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.handler = HandlerIdMap.map.get(this.getIntent().getStringExtra("com.uniwebview.UniWebViewProxyActivity.handlerId"));
      if (this.handler == null) {
         this.finish();
      } else if (savedInstanceState == null) {
         new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(this.handler.url));
      }
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      Uri data = intent.getData();
      if (this.handler != null && data != null && this.handler.scheme.equals(data.getScheme())) {
         HandlerIdMap.map.remove(this.handler.handlerId);
         this.handler.callback.onEventMessage(this.handler.name, EventType.AuthenticationFinished, data.toString());
         this.finish();
      }
   }
}
