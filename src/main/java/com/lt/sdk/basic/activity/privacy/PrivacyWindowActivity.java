/*
 * Decides at launch whether to show the privacy consent dialog before moving on to the app's
 * splash or main activity. onCreate records device state, then either decides at once when there
 * is no network or waits for the ad-parameter request callback. Both paths go through
 * handleLaunchDecision, which acts only on its first call. The dialog's agree button and the
 * no-dialog paths all end in startNextActivity, which saves that consent was handled, launches the
 * configured next activity and finishes this one.
 */
package com.lt.sdk.basic.activity.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.DeviceUuid;
import com.lt.sdk.basic.common.utils.GUtils;
import com.lt.sdk.basic.common.utils.ResourceHelper;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.common.utils.StoreUtils;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.AdSwitchCtrl;

public class PrivacyWindowActivity extends Activity {
    /**
     * Set by the first handleLaunchDecision call so that a later decision, such as a late
     * callback, cannot start a second activity or dialog.
     */
    public boolean handled = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GUtils.setFullScreen(this);
        int launchColor = Color.parseColor("#2196F3");
        getWindow().setBackgroundDrawable(new ColorDrawable(launchColor));
        getWindow().getDecorView().setBackgroundColor(launchColor);
        // Re-hides the navigation keys whenever system UI visibility changes, keeping the launch
        // screen full-screen.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> GUtils.setHideVirtualKey(getWindow()));
        // True once startNextActivity has run on an earlier launch, whether after agreement or
        // after the dialog was skipped.
        boolean privacyShowed = StoreUtils.getBoolean(this, "privacy_dialog_showed", false);
        // Counts as online whenever GlobalData disables the network check, even if the device is
        // offline.
        boolean hasNetwork = GlobalData.getInstance().isDisableNetworkCheck() || SDKTools.isNetworkAvailable(this);
        boolean developerOrAdb = checkDeveloperOrAdb();
        SDKCenter.getInstance().cacheGameHours(this);
        DeviceUuid.getDeviceUuid(this);
        if (!hasNetwork) {
            Log.e("privacy launch: network unavailable");
            // Offline, every reason to show the dialog is passed as true. A first launch therefore
            // gets the dialog, and a repeat launch goes on with the splash allowed.
            handleLaunchDecision(privacyShowed, true, developerOrAdb, true, true);
        } else {
            SDKCenter.getInstance().reqAdParamsOnLaunch(this, success -> {
                // The callback can arrive after the activity has begun finishing, and deciding
                // then would start a dialog or activity from a closing window.
                if (isFinishing()) {
                    return;
                }
                boolean nativeSplashOff = !AdSwitchCtrl.getInstance().isNativeSplashSwitch();
                Log.d("privacy launch: suc=" + success + ", off=" + nativeSplashOff);
                // Example: a successful request with the native splash switch on gives
                // requestOrParseFailed false and off false. With no developer mark, a first launch
                // then skips the dialog.
                handleLaunchDecision(privacyShowed, false, developerOrAdb, !success, nativeSplashOff);
            });
        }
    }

    /**
     * The mark is sticky: once developer options or ADB are seen, the flag is stored, so later
     * launches still return true and mark SDKCenter even after the setting is turned off. commit
     * writes synchronously, so the mark is saved before the decision is made.
     */
    public final boolean checkDeveloperOrAdb() {
        boolean developerOrAdb = SDKTools.isDeveloperOrAdbEnabled(this);
        boolean marked = StoreUtils.getBoolean(this, "developer_or_adb_marked", false);
        if (developerOrAdb && !marked) {
            StoreUtils.getSharedPreferences(this).edit().putBoolean("developer_or_adb_marked", true).commit();
            Log.d("cache developer or adb marked");
            marked = true;
        }
        if (marked) {
            SDKCenter.getInstance().markDeveloperOrAdb();
        }
        return marked;
    }

    public final void handleLaunchDecision(boolean privacyShowed, boolean noNetwork, boolean developerOrAdb, boolean requestOrParseFailed, boolean off) {
        if (handled) {
            return;
        }
        handled = true;
        // Any one of the four conditions forces the dialog on a first launch.
        boolean showPrivacyDialog = noNetwork || developerOrAdb || requestOrParseFailed || off;
        // After earlier consent the dialog is not shown again, and the same conditions instead
        // decide the splash. With everything clear, skipSplash is true and the main activity opens
        // directly; otherwise the splash opens if it is enabled.
        if (privacyShowed) {
            Log.d(StringBuilderUtils.fromString("privacy already agreed, go next after ad params result, skSp=").append(!showPrivacyDialog).toString());
            startNextActivity(!showPrivacyDialog);
        } else if (showPrivacyDialog) {
            Log.d("show privacy dialog, noNetwork=" + noNetwork + ", developerOrAdb=" + developerOrAdb + ", requestOrParseFailed=" + requestOrParseFailed + ", off=" + off);
            showPrivacyDialog();
        } else {
            Log.d("skip privacy dialog and treat as agreed");
            // Treated as consent: the main activity opens directly and the splash is skipped.
            startNextActivity(true);
        }
    }

    /**
     * Order matters: the AlertDialog is shown before its window gets the custom layout, and
     * setupContent runs last because it finds the buttons in that layout.
     */
    public final void showPrivacyDialog() {
        String privacyPolicyUrl = GlobalData.getInstance().getPrivacyPolicyUrl();
        String userAgreementUrl = GlobalData.getInstance().getUserAgreementUrl();
        boolean land = GlobalData.getInstance().isLand();
        String closeButtonColor = GlobalData.getInstance().getCloseButtonColor();
        PrivacyAgreeListener agreeListener = this::onAgreeClicked;
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.agreeListener = agreeListener;
        dialog.privacyPolicyUrl = privacyPolicyUrl;
        dialog.userAgreementUrl = userAgreementUrl;
        dialog.land = land;
        dialog.closeButtonColor = closeButtonColor;
        dialog.alertDialog.show();
        WindowManager.LayoutParams params = dialog.alertDialog.getWindow().getAttributes();

        WindowManager windowManager = (WindowManager) dialog.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a screen 1080 pixels wide gives 972 pixels in portrait or 648 in landscape
        // mode.
        float fillFactor = dialog.land ? 0.60f : 0.9f;
        params.width = (int) (displayMetrics.widthPixels * fillFactor);
        dialog.alertDialog.getWindow().setAttributes(params);

        Window window = dialog.alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2196F3")));
        if ("red".equals(dialog.closeButtonColor)) {
            window.setContentView(ResourceHelper.getIdentifier(dialog.activity, "R.layout.privacy_dialog_red_layout"));
        } else {
            window.setContentView(ResourceHelper.getIdentifier(dialog.activity, "R.layout.privacy_dialog_blue_layout"));
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // These full-size attributes are applied after the width set above, so the window ends up
        // matching its parent.
        windowParams.width  = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        dialog.setupContent(window);
    }

    /**
     * Agreeing passes skipSplash false, so the splash opens when GlobalData enables it.
     */
    public final void onAgreeClicked() {
        startNextActivity(false);
    }

    @Override
    public void onDestroy() {
        Log.d("PrivacyWindowActivity onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d("PrivacyWindowActivity onPause");
        super.onPause();
    }

    @Override
    public void onRestart() {
        Log.d("PrivacyWindowActivity onReStart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.d("PrivacyWindowActivity onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d("PrivacyWindowActivity onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d("PrivacyWindowActivity onStop");
        super.onStop();
    }

    /**
     * The consent flag is stored before launching, and finish runs in finally. This activity
     * therefore closes even when the class name is empty or cannot be loaded, and in those cases
     * no next activity starts.
     */
    public final void startNextActivity(boolean skipSplash){
        String clsName = "";
        try {
            StoreUtils.putBoolean(this, "privacy_dialog_showed", true);
            // Example: skipSplash false with the splash enabled picks the splash class, while
            // skipSplash true always picks the main class.
            boolean showSplash = !skipSplash && GlobalData.getInstance().isShowSplash();
            if (showSplash) {
                clsName = GlobalData.getInstance().getSplashActivityClassName();
            } else {
                clsName = GlobalData.getInstance().getMainActivityClassName();
            }
            if (!TextUtils.isEmpty(clsName)) {
                Log.e("next class name:"+clsName);
                Class cls = Class.forName(clsName);

                Intent intent = new Intent(PrivacyWindowActivity.this, cls);
                startActivity(intent);
            } else {
                Log.e(showSplash ? "no splash activity":"no main activity");
            }
        } catch (Exception e) {
            Log.e("not find class name");
        } finally {
            finish();
        }
    }
}
