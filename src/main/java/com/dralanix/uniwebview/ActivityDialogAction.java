/*
 * Shows a dialog with a fixed title and message on the Unity player's current activity when called
 * as a no-argument function that returns Unit.
 */
package com.dralanix.uniwebview;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityDialogAction extends Lambda implements Function0 {
   public final String title;
   public final String message;

   public ActivityDialogAction(String title, String message) {
      super(0);
      this.title = title;
      this.message = message;
   }

   @Override
   public final Object invoke() {
      int count = WebViewManager.instanceCount;
      Activity currentActivity = UnityPlayer.currentActivity;
      // The Kotlin null check throws, naming currentActivity, when the player has no current
      // activity, so no dialog is attempted.
      Intrinsics.checkNotNullExpressionValue(currentActivity, "currentActivity");
      ActivityHelper.showDialog(currentActivity, this.title, this.message);
      return Unit.INSTANCE;
   }
}
