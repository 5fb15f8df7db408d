package com.dralanix.uniwebview;

import android.app.Activity;

/**
 * An authentication session: its page (url) opens from UniWebViewAuthenticationActivity, and the
 * redirect back to scheme ends it with AuthenticationFinished. It registers itself under name.
 */
public final class AuthenticationSession {
   public final Activity activity;
   public final String name;
   public final String url;
   public final String scheme;
   public final EventCallback callback;
   public boolean enabled;
   public String handlerId;

   public AuthenticationSession(Activity activity, String name, String url, String scheme, EventCallback callback) {
      this.activity = activity;
      this.name = name;
      this.url = url;
      this.scheme = scheme;
      this.callback = callback;
      AuthenticationSessionRegistry.instance.sessions.put(name, this);
   }
}
