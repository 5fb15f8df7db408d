/*
 * Opens a PrivacyDialog on the SDK's main activity and sets the side view's dialogShowing flag
 * while it is open. On dismiss it clears the flag and restarts that view's hitTimeCount if one
 * exists.
 */
package com.lt.sdk.basic.floating.privacy;

import android.app.Dialog;
import android.content.DialogInterface;

import com.lt.sdk.basic.control.SDKCenter;

public final class PrivacyDialogPresenter implements FloatingSideView.FloatingActionListener {

    public final FloatingState state;

    public PrivacyDialogPresenter(FloatingState state) {
        this.state = state;
    }

    public final void onMoveBackPressed() {
        Dialog dialog = new PrivacyDialog(SDKCenter.getInstance().getMainActivity());
        dialog.show();
        // state.sideView must be set before this runs.
        state.sideView.dialogShowing = true;
        dialog.setOnDismissListener(this::onDismiss);
    }

    private void onDismiss(DialogInterface dialog) {
        state.sideView.dialogShowing = false;
        if (state.sideView.hitTimeCount != null) {
            state.sideView.hitTimeCount.start();
        }
    }


}
