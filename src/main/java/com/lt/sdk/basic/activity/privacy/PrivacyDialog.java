/*
 * Builds the consent dialog that appears before the app continues. It has agree and refuse buttons
 * and a text whose bracketed titles open the user agreement or privacy policy in
 * ProtocolContentActivity. The window on screen is a wrapped AlertDialog rather than this Dialog
 * itself. The caller fills the public fields, shows the AlertDialog, sets its content view and
 * then calls setupContent so the views can be found. Agreeing dismisses the dialog and notifies
 * the listener; refusing dismisses it, shows a tip and schedules ExitAppTask.
 */
package com.lt.sdk.basic.activity.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.ResourceHelper;

public final class PrivacyDialog extends Dialog {

    public Activity activity;
    public AlertDialog alertDialog;
    public String privacyPolicyUrl = "";//隐私政策规则 URL
    public String userAgreementUrl = "";//用户协议 URL
    /**
     * When true, PrivacyWindowActivity sizes the dialog at 60% of the screen width instead of 90%.
     */
    public boolean land = false;
    /**
     * Read by PrivacyWindowActivity: "red" picks the red layout, and any other value picks the
     * blue one.
     */
    public String closeButtonColor = "blue";
    /**
     * Set by the caller before the agree button is pressed; when it is null, agreeing only
     * dismisses the dialog.
     */
    public PrivacyAgreeListener agreeListener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The AlertDialog, not this Dialog, is what gets shown. It cannot be cancelled by back or
        // by an outside touch, so the user must pick agree or refuse.
        this.alertDialog = new AlertDialog.Builder(activity).create();
        this.alertDialog.setCancelable(false);
        this.alertDialog.setCanceledOnTouchOutside(false);
        this.alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    @Override
    public final void dismiss() {
        if (alertDialog == null) {
            return;
        }
        alertDialog.dismiss();
    }

    /**
     * Must run after the window's content view is set, because both buttons and the text view are
     * looked up in that window by resource name. Any lookup or span failure is caught and printed,
     * which leaves the dialog partly wired.
     */
    public final void setupContent(Window window) {
        try {
            Button agree = (Button) ResourceHelper.getViewByWindow(window, "R.id.privacy_dialog_agree");
            agree.setOnClickListener(view -> {
                PrivacyDialog.this.dismiss();
                final PrivacyAgreeListener agreeListener = PrivacyDialog.this.agreeListener;
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
            });

            Button reject = (Button) ResourceHelper.getViewByWindow(window, "R.id.privacy_dialog_refuse");
            reject.setOnClickListener(this::onRefuseClicked);
            TextView content = (TextView) ResourceHelper.getViewByWindow(window, "R.id.privacy_dialog_content_text");
            content.setMovementMethod(LinkMovementMethod.getInstance());

            // With a user agreement URL, the text is built as prefix, agreement title, joiner,
            // policy title and full stop, and each span covers exactly one appended title.
            // Otherwise the resource text is used as is and only the policy title is linked.
            if (userAgreementUrl != null && !userAgreementUrl.isEmpty()) {
                Log.d("initGrid, show protocol and userAgreement");
                SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceHelper.getString(activity, "R.string.privacy_window_text_1"));
                // Offsets are read before and after each append. For a prefix of length 10, the
                // six-character agreement title spans 10 to 16 and the policy title starts at 17,
                // after the one-character joiner.
                int agreementStart = ssb.length();
                ssb.append("《用户协议》");
                int agreementEnd = ssb.length();
                ssb.setSpan(new UserAgreementSpan(activity, userAgreementUrl.trim()), agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4EADE7")), agreementStart,agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append("和");
                int policyStart = ssb.length();
                ssb.append("《隐私政策》");
                int policyEnd = ssb.length();
                ssb.setSpan(new PrivacyPolicySpan(activity, privacyPolicyUrl.trim()), policyStart, policyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4EADE7")), policyStart,policyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append("。");
                content.setText(ssb);
            } else {
                Log.d("initGrid, only show protocol");
                //设置文本
                SpannableString spannableString = new SpannableString(ResourceHelper.getString(activity, "R.string.privacy_window_text_2"));
                //设置点击事件
                spannableString.setSpan(new PrivacyPolicySpan(activity, privacyPolicyUrl.trim()),
                        spannableString.toString().indexOf("《"),
                        spannableString.toString().indexOf("》") + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Both spans run from the first opening bracket to one past the first closing
                // bracket, so the brackets themselves are part of the clickable, coloured text.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4EADE7")), spannableString.toString().indexOf("《"),
                        spannableString.toString().indexOf("》") + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                content.setText(spannableString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses first so the tip shows over the activity. ExitAppTask then runs 2000 ms later on
     * the main thread, leaving the tip on screen for two seconds before the process ends.
     */
    private void onRefuseClicked(View v) {
        dismiss();
        ResourceHelper.showTip(activity, "R.string.privacy_window_exit_tip");
        new Handler(Looper.getMainLooper()).postDelayed(new ExitAppTask(this), 2000L);
    }

    /**
     * Opens the user agreement page for its URL when tapped. The tap only reaches onClick because
     * setupContent gives the text view LinkMovementMethod. Since updateDrawState does nothing, the
     * visible link colour comes from the separate ForegroundColorSpan laid over the same range.
     */
    public static final class UserAgreementSpan extends ClickableSpan {

        public Activity activity;
        public String url;

        public UserAgreementSpan(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public final void onClick(View widget) {
            Log.e("user click");
            ProtocolContentActivity.showUserAgreement(activity, url);
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // Keep the default link color and underline off
        }
    }

    /**
     * Works like UserAgreementSpan but opens the privacy policy page, which carries its own title
     * string.
     */
    public static final class PrivacyPolicySpan extends ClickableSpan {

        public Activity activity;
        public String url;

        public PrivacyPolicySpan(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public final void onClick(View widget) {
            Log.e("privacy click");
            ProtocolContentActivity.showProtocol(activity, url);
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // Keep the default link color and underline off
        }
    }

}
