/*
 * Shows a blocking Huawei tip dialog after an init, login-cancel, login-fail or real-name
 * verification event. showTip first shows a progress dialog with a checking message. Two seconds
 * later it hides that dialog and builds a non-cancellable dialog. The retry button reruns doInit
 * or login, depending on the event. The exit button finishes the activity and ends the process.
 * Static flags stop repeated calls from stacking dialogs. The progress dialog is created and
 * dismissed on the main thread through SDKCenter.runOnMainThread.
 */
package com.lt.sdk.channel.huawei.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lt.sdk.basic.common.utils.ResourceHelper;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.plug.SDKParams;
import com.lt.sdk.channel.huawei.HuaweiSDK;

public class HuaWeiRNDialog {
    /**
     * Shared across calls and reset to null after each dismissal, so each showLoadingTip builds a
     * fresh dialog.
     */
    private static ProgressDialog loadingTipDialog;
    private final Activity activity;
    private final HwEventType eventType;
    private final Dialog dialog;
    /**
     * True from showTip until its delayed task runs, so further showTip calls in that two-second
     * window are ignored and only the first event type is shown.
     */
    private static boolean isShowing;
    /**
     * Set synchronously, before the main-thread post, so a second showLoadingTip is rejected even
     * before the first dialog appears.
     */
    private static boolean isShowLoadingTip;

    /**
     * new Handler() with no argument binds to the calling thread's Looper, so this must be called
     * from a Looper thread, and the delayed task runs on that thread.
     */
    public static void showTip(Activity activity, HwEventType eventType) {
        if (isShowing) {
            return;
        }
        isShowing = true;
        if (eventType == HwEventType.VERIFY) {
            showLoadingTip(activity, "正在检查实名认证状态...");
        } else {
            showLoadingTip(activity, "正在检查网络状况...");
        }
        // After 2000 ms the guard is cleared before the real dialog is built, so a new event is
        // accepted only once that dialog appears.
        new Handler().postDelayed(() -> {
            isShowing = false;
            hideLoadingTip();
            new HuaWeiRNDialog(activity, eventType).doShow();
        }, 2000);
    }

    /**
     * Resolves the dialog style by resource name. The dialog cannot be cancelled by the back key
     * or by an outside touch, so only its two buttons close it.
     */
    private HuaWeiRNDialog(Activity activity, HwEventType eventType) {
        this.activity = activity;
        this.eventType = eventType;
        dialog = new Dialog(activity, ResourceHelper.getIdentifier(activity, "R.style.rn_verify_dialog"));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Without a window, the type and background settings are skipped, but the dialog object is
        // still usable.
        if (window == null) {
            return;
        }
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void doShow() {
        // The dialog is shown before its layout is set, and the content, texts and listeners are
        // applied to its window afterward.
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(ResourceHelper.getIdentifier(activity, "R.layout.huawei_rn_tip_layout"));
        TextView tipContent = (TextView) ResourceHelper.getViewByWindow(window, "R.id.huawei_rn_tip_content");
        Button exitButton = (Button) ResourceHelper.getViewByWindow(window, "R.id.exit_game");
        Button verifyButton = (Button) ResourceHelper.getViewByWindow(window, "R.id.back_verify");
        verifyButton.setOnClickListener(v -> {
            dialog.dismiss();
            // For example, INIT reruns doInit, while VERIFY, LOGIN_FAIL and LOGIN_CANCEL all retry
            // login.
            switch (eventType) {
                case INIT:
                    HuaweiSDK.getInstance().doInit(activity);
                    break;
                case VERIFY:
                case LOGIN_FAIL:
                case LOGIN_CANCEL:
                    HuaweiSDK.getInstance().login();
                    break;
            }
        });
        exitButton.setOnClickListener(v -> {
            // Dismisses first, then finishes the activity, then terminates the process with
            // System.exit(0).
            dialog.dismiss();
            activity.finish();
            System.exit(0);
        });
        switch (eventType) {
            // For the three network cases, the exit button's visibility stays as the layout
            // defines it. Only VERIFY makes it visible explicitly.
            case INIT:
            case LOGIN_FAIL:
            case LOGIN_CANCEL:
                verifyButton.setText("确定");
                tipContent.setText("网络不佳，请检查网络设置");
                break;
            case VERIFY:
                exitButton.setVisibility(View.VISIBLE);
                verifyButton.setText(ResourceHelper.getString(activity, "R.string.huawei_rn_tip_reverify"));
                SDKParams sdkParams = GlobalData.getInstance().getSdkParams();
                String tipTextContent;
                // If the key is missing or its value is empty, the text falls back to the default
                // real-name prompt in the line below.
                if (sdkParams.contains("HuaWeiUnRealNameTipText")) {
                    tipTextContent = sdkParams.getString("HuaWeiUnRealNameTipText");
                } else {
                    tipTextContent = "";
                }
                tipContent.setText(TextUtils.isEmpty(tipTextContent) ? "请完成实名认证" : tipTextContent);
                break;
        }
    }

    public enum HwEventType {
        INIT,
        LOGIN_CANCEL,
        LOGIN_FAIL,
        VERIFY,
    }

    /**
     * The flag is cleared at once, but the dismissal runs on the main thread, and a dialog that is
     * no longer showing is just dropped.
     */
    private static void hideLoadingTip() {
        if (!isShowLoadingTip) {
            return;
        }
        isShowLoadingTip = false;
        SDKCenter.getInstance().runOnMainThread(() -> {
            if (loadingTipDialog != null && loadingTipDialog.isShowing()) {
                loadingTipDialog.dismiss();
            }
            loadingTipDialog = null;
        });
    }


    /**
     * While a loading tip is active, later calls are ignored, including their message.
     */
    private static void showLoadingTip(Activity activity, String message) {
        if (isShowLoadingTip) {
            return;
        }
        isShowLoadingTip = true;
        SDKCenter.getInstance().runOnMainThread(() -> {
            loadingTipDialog = new ProgressDialog(activity);
            loadingTipDialog.setMessage(message);
            loadingTipDialog.setCancelable(false);
            loadingTipDialog.show();
        });
    }
}
