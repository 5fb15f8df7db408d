package com.dralanix.uniwebview;

import android.app.Activity;
import android.app.AlertDialog;

public final class ActivityHelper {
   /**
    * Shows a dialog with the title, the message and an OK button on the activity.
    */
   public static void showDialog(Activity activity, String title, String message) {
      new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
   }
}
