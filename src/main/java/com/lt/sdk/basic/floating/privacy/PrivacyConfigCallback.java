/*
 * Handles the privacy configuration response. It records in SwitchCtrl whether the floating
 * privacy entry is enabled and, if it is, the entry's content and link fields. Then, on the main
 * thread, it builds a presenter and side view around the shared FloatingState and posts the view's
 * add task.
 */
package com.lt.sdk.basic.floating.privacy;

import android.app.Activity;

import com.lt.sdk.basic.activity.privacy.StringBuilderUtils;
import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.SwitchCtrl;

import org.json.JSONObject;

public final class PrivacyConfigCallback implements IApiListener<JSONObject> {

    public final FloatingState floatingState;

    public PrivacyConfigCallback(FloatingState floatingState) {
        this.floatingState = floatingState;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        SwitchCtrl switchCtrl = SwitchCtrl.getInstance();
        String switchStatus = data.optString("switchStatus");
        Log.i(StringBuilderUtils.newBuilder("FloatingCtrl:").append(data.toString()).toString());
        // Only the exact, case-sensitive string ON enables the entry. A missing key reads as an
        // empty string and disables it, while the content fields from earlier stay as they were.
        switchCtrl.floatingEnabled = "ON".equals(switchStatus);
        if (switchCtrl.floatingEnabled) {
            switchCtrl.privacyContent = data.optString("content");
            switchCtrl.privacyPolicyUrl = data.optString("privacyPolicyUrl");
            switchCtrl.userAgreementUrl = data.optString("userAgreementUrl");
            switchCtrl.privacyIconUrl = data.optString("iconUrl");
        }
        SDKCenter.getInstance().runOnMainThread(this::showFloatingWindow);
    }

    /**
     * 显示悬浮按钮
     */
    private void showFloatingWindow() {
        // The flag is checked again on the main thread, so a disabled switch adds no view.
        if (!SwitchCtrl.getInstance().floatingEnabled) {
            Log.d("privacy float is not open");
            return;
        }
        Activity mainActivity = SDKCenter.getInstance().getMainActivity();
        PrivacyDialogPresenter presenter = new PrivacyDialogPresenter(floatingState);
        FloatingSideView sideView = new FloatingSideView(mainActivity, presenter);
        // The floating state keeps the new view even when showing is skipped below.
        floatingState.sideView = sideView;
        if (sideView.activity != null && !sideView.destroyed) {
            sideView.handler.post(sideView.addViewTask);
        }
    }

    /**
     * Failures are ignored, leaving SwitchCtrl untouched.
     */
    @Override
    public final void onError(String message) {

    }
}
