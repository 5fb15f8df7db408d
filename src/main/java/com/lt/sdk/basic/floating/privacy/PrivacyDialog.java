/*
 * Shows a modal privacy dialog. Its body holds the configured HTML privacy text, and a tips line
 * offers clickable privacy policy and user agreement links that open ProtocolContentActivity. All
 * text and URLs come from SwitchCtrl, and the dialog closes only through its close button.
 */
package com.lt.sdk.basic.floating.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lt.sdk.basic.activity.privacy.ProtocolContentActivity;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.ResourceHelper;
import com.lt.sdk.basic.control.ctrl.SwitchCtrl;

/**
 * 显示隐私悬浮弹窗
 */
public final class PrivacyDialog extends Dialog {

    public final Activity activity;

    public PrivacyDialog(Activity activity) {
        super(activity, ResourceHelper.getIdentifier(activity, "R.style.dialog_with_alpha"));
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With both flags off, neither the back key nor a tap outside closes the dialog, which
        // leaves the close button as the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(ResourceHelper.getIdentifier(activity, "R.layout.floating_window_layout"));
        TextView txtContent = findViewById(ResourceHelper.getIdentifier(activity, "R.id.txtContent"));
        TextView txt2 = findViewById(ResourceHelper.getIdentifier(activity, "R.id.txtPrivacyTips"));
        Button button = findViewById(ResourceHelper.getIdentifier(activity, "R.id.btnClose"));
        button.setOnClickListener(v -> dismiss());

        String privacyContent = SwitchCtrl.getInstance().privacyContent;
        // Content is rendered only if it contains a <p> tag; null, empty or plain text leaves the
        // body blank.
        if (privacyContent == null || privacyContent.isEmpty() || !privacyContent.contains("<p>")) {
            txtContent.setText("");
        } else {
            // The scrolling movement method lets text longer than the view scroll within it.
            txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            txtContent.setText(Html.fromHtml(privacyContent, Html.FROM_HTML_MODE_LEGACY));
        }

        // The tips line is built from four pieces in order: a white prefix, the policy link, a
        // white conjunction and the agreement link.
        SpannableStringBuilder builder = new SpannableStringBuilder("请您阅读并同意");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 隐私政策
        SpannableString spanString1 = new SpannableString("《隐私政策》");
        spanString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("点击隐私协议");
                // The URL is read from SwitchCtrl at tap time, so a value updated after the dialog
                // opened is still used.
                ProtocolContentActivity.showProtocol(activity, SwitchCtrl.getInstance().privacyPolicyUrl);
            }
        }, 0, spanString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // PrivacyLinkSpan on the same range gives the link its fixed colour and underline.
        spanString1.setSpan(new PrivacyLinkSpan(), 0, spanString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 与
        SpannableStringBuilder builder1 = new SpannableStringBuilder("和");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        builder1.setSpan(foregroundColorSpan1, 0, builder1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 用户协议
        SpannableString spanString = new SpannableString("《用户协议》");
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("点击用户协议");
                // Follows the same pattern as the policy link, opening the user agreement URL read
                // at tap time.
                ProtocolContentActivity.showUserAgreement(activity, SwitchCtrl.getInstance().userAgreementUrl);
            }
        }, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new UserAgreementLinkSpan(), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(spanString1)
                .append(builder1)
                .append(spanString);
        txt2.setText(builder);
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick; the transparent
        // highlight hides the background of a pressed link.
        txt2.setMovementMethod(LinkMovementMethod.getInstance());
        txt2.setHighlightColor(Color.TRANSPARENT);

    }
}
