/*
 * Starts the authentication activity for a named session. invoke looks the session up in the
 * shared registry and gives it a new random UUID string as its handler id. It records the session
 * under that id in HandlerIdMap, then starts UniWebViewAuthenticationActivity from the session's
 * activity with the id passed as an intent extra.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartAuthenticationLambda extends Lambda<Unit> implements Function0<Unit> {
   public final String name;

   public StartAuthenticationLambda(String name) {
      super(0);
      this.name = name;
   }

   @Override
   public final Unit invoke() {
      AuthenticationSessionRegistry registry = AuthenticationSessionRegistry.instance;
      String name = this.name;
      registry.getClass();
      Intrinsics.checkNotNullParameter(name, "name");
      // A name that is not in the registry gives null, and the method returns without starting
      // anything.
      AuthenticationSession handler = registry.sessions.get(name);
      if (handler != null) {
         HandlerIdMap handlerIds = HandlerIdMap.instance;
         handlerIds.getClass();
         Intrinsics.checkNotNullParameter(handler, "handler");
         // Each call makes a new UUID. Starting the same session twice registers it under two ids
         // in the map, and the session's handlerId keeps only the newer one.
         String handlerId = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(handlerId, "randomUUID().toString()");
         HandlerIdMap.map.put(handlerId, handler);
         handler.handlerId = handlerId;
         AuthenticationCompanion companion = UniWebViewAuthenticationActivity.Companion;
         Activity activity = handler.activity;
         String handlerId2 = handlerId;
         if (handlerId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handlerId");
            handlerId2 = null;
         }

         companion.getClass();
         Intrinsics.checkNotNullParameter(activity, "context");
         Intrinsics.checkNotNullParameter(handlerId2, "handlerId");
         Intent intent = new Intent(activity, UniWebViewAuthenticationActivity.class);
         intent.putExtra("com.uniwebview.UniWebViewProxyActivity.handlerId", handlerId2);
         startActivityWithBrandSafety(activity, intent);
      }

      return Unit.INSTANCE;
   }

   /**
    * Logs a debug line and returns early if the intent is null. Otherwise it passes the intent and
    * this package name to BrandSafetyUtils.detectAdClick, then starts the activity from the given
    * context.
    */
   public static void startActivityWithBrandSafety(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if(intent == null)return;
      BrandSafetyUtils.detectAdClick(intent,"com.dralanix.uniwebview");
      context.startActivity(intent);
   }
}
