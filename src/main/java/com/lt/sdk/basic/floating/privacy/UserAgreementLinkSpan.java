/*
 * Applies the same styling as PrivacyLinkSpan, #00bfff and underlined, to the user agreement link
 * in PrivacyDialog.
 */
package com.lt.sdk.basic.floating.privacy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public final class UserAgreementLinkSpan extends UnderlineSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#00bfff"));
        ds.setUnderlineText(true);
    }
}
